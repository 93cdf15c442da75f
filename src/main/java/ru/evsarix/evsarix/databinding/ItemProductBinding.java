/*
 * Wraps the item_product layout, whose root is a ProductItemView, and exposes only that root.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.ProductItemView;

import androidx.viewbinding.ViewBinding;

public final class ItemProductBinding implements ViewBinding {
    public final ProductItemView rootView;

    public ItemProductBinding(ProductItemView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then calls addView separately, so bind gets the new root and
     * parent must be non-null when attachToParent is true.
     */
    public static ItemProductBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root throws NullPointerException named rootView, and a root that is not a
     * ProductItemView fails the cast.
     */
    public static ItemProductBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemProductBinding((ProductItemView) rootView);
    }
}
