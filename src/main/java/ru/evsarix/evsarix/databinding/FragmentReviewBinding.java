/*
 * Binds the fragment_review layout, used to write a review. Its ScrollView root holds pros, cons
 * and review text fields with their input layouts, a LayoutReviewItemVariant product view, and a
 * VectorRatingBar with a rating label and an error label. It also holds a progress bar and a
 * create button. Both inflate overloads end in bind, which finds twelve children by id in
 * constructor parameter order and builds the binding only when all are present. bind requires the
 * rating label and passes it to the constructor, but the binding does not keep it as a field.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.LayoutReviewItemVariant;
import ru.evsarix.evsarix.view.VectorRatingBar;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code fragment_review} layout.
 */
public final class FragmentReviewBinding implements ViewBinding {
    /**
     * The ScrollView root, obtained by casting the view passed to bind.
     */
    public final ScrollView root;

    public final MaterialButton buttonCreateReview;

    public final TextInputEditText editTextCons;

    public final TextInputEditText editTextPros;

    public final TextInputEditText editTextReview;

    public final TextInputLayout inputLayoutCons;

    public final TextInputLayout inputLayoutPros;

    public final TextInputLayout inputLayoutReview;

    public final LayoutReviewItemVariant layoutReviewProduct;

    public final ProgressBar progressBar;

    public final TextView textViewReviewRatingError;

    public final VectorRatingBar viewRatingBar;

    /**
     * Assigns eleven of its twelve view arguments. textViewReviewRating is the one left out, so
     * code that needs that label must look it up again from root.
     */
    public FragmentReviewBinding(ScrollView root,
            MaterialButton buttonCreateReview, TextInputEditText editTextCons,
            TextInputEditText editTextPros, TextInputEditText editTextReview,
            TextInputLayout inputLayoutCons, TextInputLayout inputLayoutPros,
            TextInputLayout inputLayoutReview,
            LayoutReviewItemVariant layoutReviewProduct, ProgressBar progressBar,
            TextView textViewReviewRating, TextView textViewReviewRatingError,
            VectorRatingBar viewRatingBar) {
        this.root = root;
        this.buttonCreateReview = buttonCreateReview;
        this.editTextCons = editTextCons;
        this.editTextPros = editTextPros;
        this.editTextReview = editTextReview;
        this.inputLayoutCons = inputLayoutCons;
        this.inputLayoutPros = inputLayoutPros;
        this.inputLayoutReview = inputLayoutReview;
        this.layoutReviewProduct = layoutReviewProduct;
        this.progressBar = progressBar;
        this.textViewReviewRatingError = textViewReviewRatingError;
        this.viewRatingBar = viewRatingBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root carries no container layout params and is not attached.
     */
    public static FragmentReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is applied by hand after inflation, so bind always gets the layout root.
     * parent must be non-null when attachToParent is true.
     */
    public static FragmentReviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing child. For example, if editTextPros and progressBar were both
     * missing, the editTextPros lookup breaks first. The message names editTextPros, and
     * progressBar is never searched.
     */
    public static FragmentReviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonCreateReview;
            MaterialButton buttonCreateReview = rootView.findViewById(id);
            if (buttonCreateReview == null) {
                break missingId;
            }

            id = R.id.editTextCons;
            TextInputEditText editTextCons = rootView.findViewById(id);
            if (editTextCons == null) {
                break missingId;
            }

            id = R.id.editTextPros;
            TextInputEditText editTextPros = rootView.findViewById(id);
            if (editTextPros == null) {
                break missingId;
            }

            id = R.id.editTextReview;
            TextInputEditText editTextReview = rootView.findViewById(id);
            if (editTextReview == null) {
                break missingId;
            }

            id = R.id.inputLayoutCons;
            TextInputLayout inputLayoutCons = rootView.findViewById(id);
            if (inputLayoutCons == null) {
                break missingId;
            }

            id = R.id.inputLayoutPros;
            TextInputLayout inputLayoutPros = rootView.findViewById(id);
            if (inputLayoutPros == null) {
                break missingId;
            }

            id = R.id.inputLayoutReview;
            TextInputLayout inputLayoutReview = rootView.findViewById(id);
            if (inputLayoutReview == null) {
                break missingId;
            }

            id = R.id.layoutReviewProduct;
            // findViewById's generic result is cast to the assigned type. A view with this id but
            // a different class throws ClassCastException here rather than returning null.
            LayoutReviewItemVariant layoutReviewProduct = rootView.findViewById(id);
            if (layoutReviewProduct == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // Required for bind to succeed, even though the constructor does not keep it.
            id = R.id.textViewReviewRating;
            TextView textViewReviewRating = rootView.findViewById(id);
            if (textViewReviewRating == null) {
                break missingId;
            }

            id = R.id.textViewReviewRatingError;
            TextView textViewReviewRatingError = rootView.findViewById(id);
            if (textViewReviewRatingError == null) {
                break missingId;
            }

            id = R.id.viewRatingBar;
            // Same implicit cast as above: the element with this id must be a VectorRatingBar or a
            // subclass of it.
            VectorRatingBar viewRatingBar = rootView.findViewById(id);
            if (viewRatingBar == null) {
                break missingId;
            }

            // The root cast runs only after all twelve lookups, so a missing child is always
            // reported before a wrong root type.
            return new FragmentReviewBinding((ScrollView) rootView, buttonCreateReview, editTextCons,
                    editTextPros, editTextReview, inputLayoutCons, inputLayoutPros, inputLayoutReview,
                    layoutReviewProduct, progressBar, textViewReviewRating, textViewReviewRatingError,
                    viewRatingBar);
        }
        // id holds the last id tried, which is the missing one, and it is turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
