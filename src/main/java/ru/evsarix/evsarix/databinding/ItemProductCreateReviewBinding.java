/*
 * Wraps the item_product_create_review layout, whose root is a LayoutCreateReview, so the binding
 * holds just that one view.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.LayoutCreateReview;

import androidx.viewbinding.ViewBinding;

public final class ItemProductCreateReviewBinding implements ViewBinding {
    public final LayoutCreateReview rootView;

    public ItemProductCreateReviewBinding(LayoutCreateReview rootView,
            LayoutCreateReview layoutCreateReview) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductCreateReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is honoured by addView after inflation rather than by the inflater, so the
     * returned binding always wraps the new root; parent must be non-null when attaching.
     */
    public static ItemProductCreateReviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_create_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookup is needed because the root itself is the review layout; bind rejects null
     * with NullPointerException and throws ClassCastException if the root has another type.
     */
    public static ItemProductCreateReviewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LayoutCreateReview layoutCreateReview = (LayoutCreateReview) rootView;

        return new ItemProductCreateReviewBinding((LayoutCreateReview) rootView,
                layoutCreateReview);
    }
}
