/*
 * Binds the fragment_registration layout. Its ScrollView root holds email and password fields with
 * their input layouts, login and register buttons, two social ImageViews and several TextViews.
 * Both inflate overloads end in bind, which requires twelve children by id and casts the root
 * partway through the lookups. The constructor also receives a constraint barrier, the login-via
 * label and the root a second time. It keeps only the root and ten views as fields.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code fragment_registration} layout.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
    /**
     * The ScrollView root. bind also passes it as the separate scrollView constructor argument.
     */
    public final ScrollView root;

    public final MaterialButton buttonLogin;

    public final MaterialButton buttonRegister;

    public final TextInputEditText editTextEmail;

    public final TextInputEditText editTextPassword;

    public final ImageView imageViewFacebook;

    public final ImageView imageViewVk;

    public final TextInputLayout inputLayoutEmail;

    public final TextInputLayout inputLayoutPassword;

    public final TextView textViewDescription;

    public final TextView textViewPrivacyPolicy;

    /**
     * barrierSocial, scrollView and textViewLoginVia are accepted but not assigned. bind passes
     * the same ScrollView as both root and scrollView.
     */
    public FragmentRegistrationBinding(ScrollView root,
            Barrier barrierSocial, MaterialButton buttonLogin,
            MaterialButton buttonRegister, TextInputEditText editTextEmail,
            TextInputEditText editTextPassword, ImageView imageViewFacebook,
            ImageView imageViewVk, TextInputLayout inputLayoutEmail,
            TextInputLayout inputLayoutPassword, ScrollView scrollView,
            TextView textViewDescription, TextView textViewLoginVia,
            TextView textViewPrivacyPolicy) {
        this.root = root;
        this.buttonLogin = buttonLogin;
        this.buttonRegister = buttonRegister;
        this.editTextEmail = editTextEmail;
        this.editTextPassword = editTextPassword;
        this.imageViewFacebook = imageViewFacebook;
        this.imageViewVk = imageViewVk;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutPassword = inputLayoutPassword;
        this.textViewDescription = textViewDescription;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so the returned view is the layout root. Attachment is
     * then done manually, and it requires a non-null parent when attachToParent is true.
     */
    public static FragmentRegistrationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order sets which id is reported: the first absent id in this sequence is the one
     * named in the exception. Later ids are never searched.
     */
    public static FragmentRegistrationBinding bind(View rootView) {
        int id;
        missingId: {
            // A constraint barrier is a required child even though the binding keeps no field for
            // it. A layout without this id makes bind throw.
            id = R.id.barrierSocial;
            Barrier barrierSocial = rootView.findViewById(id);
            if (barrierSocial == null) {
                break missingId;
            }

            id = R.id.buttonLogin;
            MaterialButton buttonLogin = rootView.findViewById(id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.buttonRegister;
            MaterialButton buttonRegister = rootView.findViewById(id);
            if (buttonRegister == null) {
                break missingId;
            }

            id = R.id.editTextEmail;
            TextInputEditText editTextEmail = rootView.findViewById(id);
            if (editTextEmail == null) {
                break missingId;
            }

            id = R.id.editTextPassword;
            TextInputEditText editTextPassword = rootView.findViewById(id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = R.id.imageViewFacebook;
            ImageView imageViewFacebook = rootView.findViewById(id);
            if (imageViewFacebook == null) {
                break missingId;
            }

            id = R.id.imageViewVk;
            ImageView imageViewVk = rootView.findViewById(id);
            if (imageViewVk == null) {
                break missingId;
            }

            id = R.id.inputLayoutEmail;
            TextInputLayout inputLayoutEmail = rootView.findViewById(id);
            if (inputLayoutEmail == null) {
                break missingId;
            }

            id = R.id.inputLayoutPassword;
            TextInputLayout inputLayoutPassword = rootView.findViewById(id);
            if (inputLayoutPassword == null) {
                break missingId;
            }

            // The root cast sits between lookups. If any of the first nine children is missing,
            // the error is a NullPointerException. Only when all nine are present does a root that
            // is not a ScrollView show up as a ClassCastException, before the last three lookups
            // run.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.textViewDescription;
            TextView textViewDescription = rootView.findViewById(id);
            if (textViewDescription == null) {
                break missingId;
            }

            // Required like the other children, although not kept as a field. A layout without
            // this label fails bind.
            id = R.id.textViewLoginVia;
            TextView textViewLoginVia = rootView.findViewById(id);
            if (textViewLoginVia == null) {
                break missingId;
            }

            id = R.id.textViewPrivacyPolicy;
            TextView textViewPrivacyPolicy = rootView.findViewById(id);
            if (textViewPrivacyPolicy == null) {
                break missingId;
            }

            // scrollView is passed twice: once as root and once for the scrollView parameter.
            return new FragmentRegistrationBinding(scrollView, barrierSocial, buttonLogin,
                    buttonRegister, editTextEmail, editTextPassword, imageViewFacebook,
                    imageViewVk, inputLayoutEmail, inputLayoutPassword, scrollView,
                    textViewDescription, textViewLoginVia, textViewPrivacyPolicy);
        }
        // getResourceName resolves the id that broke out of the block. For example, a missing
        // imageViewVk produces a message ending in id/imageViewVk.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
