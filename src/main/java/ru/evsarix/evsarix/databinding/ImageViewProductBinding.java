/*
 * Wraps the image_view_product layout, whose root is itself an ImageView, so bind performs no
 * child lookups and the binding holds only that view.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ImageViewProductBinding implements ViewBinding {
    public final ImageView root;

    public ImageViewProductBinding(ImageView root) {
        this.root = root;
    }

    public static ImageViewProductBinding bind(View view) {
        // A null view fails with a NullPointerException carrying the message rootView; a
        // non-ImageView root fails at the cast.
        Objects.requireNonNull(view, "rootView");
        return new ImageViewProductBinding((ImageView) view);
    }

    public static ImageViewProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ImageViewProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout parameters during inflation; attachment happens
        // only through addView.
        View view = inflater.inflate(R.layout.image_view_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
