/*
 * Wraps the item_product_divider layout, whose root is kept as a plain View with no children
 * bound.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductDividerBinding implements ViewBinding {
    public final View rootView;

    public ItemProductDividerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent itself; parent must be non-null
     * when attachToParent is true.
     */
    public static ItemProductDividerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because the root is typed as View, no cast can fail; a null root is the only input rejected.
     */
    public static ItemProductDividerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemProductDividerBinding(rootView);
    }
}
