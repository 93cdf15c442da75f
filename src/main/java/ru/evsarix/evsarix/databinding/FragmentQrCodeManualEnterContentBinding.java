/*
 * Holds typed references to the views of the fragment_qr_code_manual_enter_content layout. The
 * layout has a ConstraintLayout root, a send button, and five ClearFocusEditText fields, each
 * paired with a TextInputLayout. Both inflate overloads end in bind, which looks up every child by
 * id and then builds the binding, so a binding never exists with a null field. The fields are
 * final and keep the views found at bind time for the life of the object. A missing child stops
 * bind with a NullPointerException that names its id, and a root that is not a ConstraintLayout
 * fails the cast.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.ClearFocusEditText;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code fragment_qr_code_manual_enter_content} layout.
 */
public final class FragmentQrCodeManualEnterContentBinding implements ViewBinding {
    /**
     * Root of the inflated tree. getRoot returns it so a fragment can hand it back as its content
     * view.
     */
    public final ConstraintLayout root;

    public final MaterialButton buttonSend;

    public final ClearFocusEditText editTextAmount;

    public final ClearFocusEditText editTextDate;

    public final ClearFocusEditText editTextFiscalDocument;

    public final ClearFocusEditText editTextFiscalDrive;

    public final ClearFocusEditText editTextFiscalSign;

    public final TextInputLayout inputLayoutAmount;

    public final TextInputLayout inputLayoutDate;

    public final TextInputLayout inputLayoutFiscalDocument;

    public final TextInputLayout inputLayoutFiscalDrive;

    public final TextInputLayout inputLayoutFiscalSign;

    /**
     * Only stores its arguments and does no lookup or null check. Code that calls it directly
     * instead of through bind must pass the matching views itself.
     */
    public FragmentQrCodeManualEnterContentBinding(ConstraintLayout root,
            MaterialButton buttonSend, ClearFocusEditText editTextAmount,
            ClearFocusEditText editTextDate,
            ClearFocusEditText editTextFiscalDocument,
            ClearFocusEditText editTextFiscalDrive,
            ClearFocusEditText editTextFiscalSign,
            TextInputLayout inputLayoutAmount, TextInputLayout inputLayoutDate,
            TextInputLayout inputLayoutFiscalDocument,
            TextInputLayout inputLayoutFiscalDrive,
            TextInputLayout inputLayoutFiscalSign) {
        this.root = root;
        this.buttonSend = buttonSend;
        this.editTextAmount = editTextAmount;
        this.editTextDate = editTextDate;
        this.editTextFiscalDocument = editTextFiscalDocument;
        this.editTextFiscalDrive = editTextFiscalDrive;
        this.editTextFiscalSign = editTextFiscalSign;
        this.inputLayoutAmount = inputLayoutAmount;
        this.inputLayoutDate = inputLayoutDate;
        this.inputLayoutFiscalDocument = inputLayoutFiscalDocument;
        this.inputLayoutFiscalDrive = inputLayoutFiscalDrive;
        this.inputLayoutFiscalSign = inputLayoutFiscalSign;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and no attachment, so the root gets no layout params from any
     * container.
     */
    public static FragmentQrCodeManualEnterContentBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the view is added afterwards. This way the
     * value handed to bind is always the layout's own root, never the parent. When attachToParent
     * is true, parent must be non-null because addView is called on it directly.
     */
    public static FragmentQrCodeManualEnterContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qr_code_manual_enter_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the eleven children in a fixed order and stops at the first one missing. When several
     * are absent, this order decides which id the error reports.
     */
    public static FragmentQrCodeManualEnterContentBinding bind(View rootView) {
        // Holds the id being looked up at each step, so after a break it still names the view that
        // was not found.
        int id;
        // Labeled block: every failed lookup breaks out to the shared error path below. The only
        // normal way out is the return at the end of the block.
        missingId: {
            id = R.id.buttonSend;
            MaterialButton buttonSend = rootView.findViewById(id);
            if (buttonSend == null) {
                break missingId;
            }

            id = R.id.editTextAmount;
            ClearFocusEditText editTextAmount = rootView.findViewById(id);
            if (editTextAmount == null) {
                break missingId;
            }

            id = R.id.editTextDate;
            ClearFocusEditText editTextDate = rootView.findViewById(id);
            if (editTextDate == null) {
                break missingId;
            }

            id = R.id.editTextFiscalDocument;
            ClearFocusEditText editTextFiscalDocument = rootView.findViewById(id);
            if (editTextFiscalDocument == null) {
                break missingId;
            }

            id = R.id.editTextFiscalDrive;
            ClearFocusEditText editTextFiscalDrive = rootView.findViewById(id);
            if (editTextFiscalDrive == null) {
                break missingId;
            }

            id = R.id.editTextFiscalSign;
            ClearFocusEditText editTextFiscalSign = rootView.findViewById(id);
            if (editTextFiscalSign == null) {
                break missingId;
            }

            id = R.id.inputLayoutAmount;
            TextInputLayout inputLayoutAmount = rootView.findViewById(id);
            if (inputLayoutAmount == null) {
                break missingId;
            }

            id = R.id.inputLayoutDate;
            TextInputLayout inputLayoutDate = rootView.findViewById(id);
            if (inputLayoutDate == null) {
                break missingId;
            }

            id = R.id.inputLayoutFiscalDocument;
            TextInputLayout inputLayoutFiscalDocument = rootView.findViewById(id);
            if (inputLayoutFiscalDocument == null) {
                break missingId;
            }

            id = R.id.inputLayoutFiscalDrive;
            TextInputLayout inputLayoutFiscalDrive = rootView.findViewById(id);
            if (inputLayoutFiscalDrive == null) {
                break missingId;
            }

            id = R.id.inputLayoutFiscalSign;
            TextInputLayout inputLayoutFiscalSign = rootView.findViewById(id);
            if (inputLayoutFiscalSign == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast assumes the top element of
            // the layout is a ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentQrCodeManualEnterContentBinding((ConstraintLayout) rootView,
                    buttonSend, editTextAmount, editTextDate, editTextFiscalDocument,
                    editTextFiscalDrive, editTextFiscalSign, inputLayoutAmount, inputLayoutDate,
                    inputLayoutFiscalDocument, inputLayoutFiscalDrive, inputLayoutFiscalSign);
        }
        // Turns the numeric id into its full resource name, in package:id/entry form, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
