/*
 * Wraps the image_view_banner layout, whose root is itself an ImageView, so there are no child
 * lookups and the binding holds just that view.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ImageViewBannerBinding implements ViewBinding {
    public final ImageView root;

    public ImageViewBannerBinding(ImageView root) {
        this.root = root;
    }

    public static ImageViewBannerBinding bind(View view) {
        // A null view throws with the message rootView, and a root that is not an ImageView fails
        // at the cast.
        Objects.requireNonNull(view, "rootView");
        return new ImageViewBannerBinding((ImageView) view);
    }

    public static ImageViewBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ImageViewBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding the view keeps the parent's layout parameters, while
        // attachToParent alone decides whether the view is attached.
        View view = inflater.inflate(R.layout.image_view_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
