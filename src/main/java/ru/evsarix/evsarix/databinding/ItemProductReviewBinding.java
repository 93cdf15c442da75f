/*
 * Wraps the item_product_review layout, whose root is a ReviewView, and exposes only that root.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.ReviewView;

import androidx.viewbinding.ViewBinding;

public final class ItemProductReviewBinding implements ViewBinding {
    public final ReviewView rootView;

    public ItemProductReviewBinding(ReviewView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent afterwards, so parent must be non-null when
     * attachToParent is true.
     */
    public static ItemProductReviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root throws NullPointerException named rootView; a root that is not a ReviewView
     * fails the cast.
     */
    public static ItemProductReviewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemProductReviewBinding((ReviewView) rootView);
    }
}
