/*
 * Wraps the item_product_simple layout, whose root is a single ImageView, so the binding exposes
 * only that image.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductSimpleBinding implements ViewBinding {
    public final ImageView rootView;

    public ItemProductSimpleBinding(ImageView rootView,
            ImageView imageView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductSimpleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, so it returns the ImageView itself; addView attaches
     * it afterwards, and parent must be non-null then.
     */
    public static ItemProductSimpleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the image itself, so bind only rejects null and casts; a root that is not an
     * ImageView throws ClassCastException.
     */
    public static ItemProductSimpleBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ImageView imageView = (ImageView) rootView;

        return new ItemProductSimpleBinding((ImageView) rootView, imageView);
    }
}
