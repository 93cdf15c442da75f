/*
 * Binds the reviews header layout, a ConstraintLayout containing two project views: the
 * create-review layout and the review item variant layout. inflate builds the view tree and passes
 * its root to bind. bind finds both children by ID and returns a binding that exposes them as
 * fields, or throws naming the first one not found.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.LayoutCreateReview;
import ru.evsarix.evsarix.view.LayoutReviewItemVariant;

import androidx.viewbinding.ViewBinding;

public final class ItemReviewsHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final LayoutCreateReview layoutCreateReview;
    public final LayoutReviewItemVariant layoutReviewItemVariant;

    public ItemReviewsHeaderBinding(ConstraintLayout constraintLayout, LayoutCreateReview layoutCreateReview, LayoutReviewItemVariant layoutReviewItemVariant) {
        this.rootView = constraintLayout;
        this.layoutCreateReview = layoutCreateReview;
        this.layoutReviewItemVariant = layoutReviewItemVariant;
    }

    @NonNull
    public static ItemReviewsHeaderBinding bind(@NonNull View rootView) {
        // Lookup order matters for the error: the create-review view is checked first, so if both
        // are missing only its ID is reported.
        int id = R.id.layoutCreateReview;
        LayoutCreateReview layoutCreateReview = (LayoutCreateReview) rootView.findViewById(id);
        if (layoutCreateReview != null) {
            id = R.id.layoutReviewItemVariant;
            LayoutReviewItemVariant layoutReviewItemVariant = (LayoutReviewItemVariant) rootView.findViewById(id);
            if (layoutReviewItemVariant != null) {
                // The root is cast to ConstraintLayout; a different root type throws
                // ClassCastException instead of the missing-view exception.
                return new ItemReviewsHeaderBinding((ConstraintLayout) rootView, layoutCreateReview, layoutReviewItemVariant);
            }
        }
        // id holds the ID of the lookup that returned null, and getResourceName expands it to its
        // full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added to it below on request, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_reviews_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
