/*
 * Binds the review item layout, a RelativeLayout holding a divider and a ReviewView. bind requires
 * both children, checking the divider first, and throws naming whichever ID was missing. The
 * inflate overloads inflate the layout and delegate to bind, and callers get the root and the
 * ReviewView as fields.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.ReviewView;

import androidx.viewbinding.ViewBinding;

public final class ItemReviewBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final ReviewView viewReview;

    public ItemReviewBinding(RelativeLayout relativeLayout, View view, ReviewView reviewView) {
        this.rootView = relativeLayout;
        this.viewReview = reviewView;
    }

    @NonNull
    public static ItemReviewBinding bind(@NonNull View rootView) {
        // The divider is checked as a plain View before the review view; if it is missing, id
        // still holds its ID and the exception names it.
        int id = R.id.divider;
        View findViewById = rootView.findViewById(id);
        if (findViewById != null) {
            id = R.id.viewReview;
            ReviewView reviewView = (ReviewView) rootView.findViewById(id);
            if (reviewView != null) {
                // The root is cast to RelativeLayout; a different root type throws
                // ClassCastException rather than the missing-view exception.
                return new ItemReviewBinding((RelativeLayout) rootView, findViewById, reviewView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root to parent only when asked, so parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
