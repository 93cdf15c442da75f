/*
 * Wraps the item_product_price layout, whose root is a PriceDetailsLayout, and exposes only that
 * root.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.PriceDetailsLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemProductPriceBinding implements ViewBinding {
    public final PriceDetailsLayout rootView;

    public ItemProductPriceBinding(PriceDetailsLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent if asked; parent must be non-null
     * in that case.
     */
    public static ItemProductPriceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the whole price view, so bind only rejects null and casts; a root of another
     * class throws ClassCastException.
     */
    public static ItemProductPriceBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemProductPriceBinding((PriceDetailsLayout) rootView);
    }
}
