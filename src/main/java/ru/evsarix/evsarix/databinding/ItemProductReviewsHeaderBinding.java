/*
 * Binds the item_product_reviews_header layout: a RelativeLayout root holding two text views. bind
 * finds them by ID in order, reviews text first, then the count, and throws with the resource name
 * of the first one missing; otherwise it keeps both as fields.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductReviewsHeaderBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView reviewsView;

    public final TextView reviewsCountView;

    public ItemProductReviewsHeaderBinding(RelativeLayout rootView,
            TextView reviewsView, TextView reviewsCountView) {
        this.rootView = rootView;
        this.reviewsView = reviewsView;
        this.reviewsCountView = reviewsCountView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductReviewsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and calls addView separately, so parent must be non-null when
     * attachToParent is true.
     */
    public static ItemProductReviewsHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_reviews_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so if only textViewReviewsCount is absent the error names that
     * ID even though the first lookup succeeded. A null rootView fails at the first findViewById.
     */
    public static ItemProductReviewsHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.textViewReviews;
            TextView reviewsView = (TextView) rootView.findViewById(id);
            if (reviewsView == null) {
                break missingId;
            }

            id = R.id.textViewReviewsCount;
            TextView reviewsCountView = (TextView) rootView.findViewById(id);
            if (reviewsCountView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; rootView must be a RelativeLayout, or this
            // cast throws.
            return new ItemProductReviewsHeaderBinding((RelativeLayout) rootView, reviewsView,
                    reviewsCountView);
        }
        // getResourceName converts the failed ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
