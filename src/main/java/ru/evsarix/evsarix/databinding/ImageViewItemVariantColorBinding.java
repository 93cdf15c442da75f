/*
 * Binds the image_view_item_variant_color layout: a FrameLayout holding two ImageViews, one under
 * imageViewColor and one under imageViewSelection. bind requires both and throws naming the first
 * missing one. The inflate methods inflate the layout and delegate to bind, whose result holds
 * final references to the root and both images.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ImageViewItemVariantColorBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView colorImage;
    public final ImageView imageViewSelection;

    public ImageViewItemVariantColorBinding(FrameLayout root, ImageView colorImage, ImageView selectionImage) {
        this.root = root;
        this.colorImage = colorImage;
        this.imageViewSelection = selectionImage;
    }

    /**
     * id starts at the first lookup and advances before the second. So if imageViewColor exists
     * but imageViewSelection does not, the message names imageViewSelection. If imageViewColor is
     * missing, the second lookup never runs.
     */
    public static ImageViewItemVariantColorBinding bind(View view) {
        int id = R.id.imageViewColor;
        ImageView colorImage = (ImageView) view.findViewById(R.id.imageViewColor);
        if (colorImage != null) {
            id = R.id.imageViewSelection;
            ImageView selectionImage = (ImageView) view.findViewById(R.id.imageViewSelection);
            if (selectionImage != null) {
                // The root is cast to FrameLayout only after both images are found; another root
                // type throws ClassCastException here.
                return new ImageViewItemVariantColorBinding((FrameLayout) view, colorImage, selectionImage);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageViewItemVariantColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ImageViewItemVariantColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to the parent only when attachToParent is true, before
        // bind runs.
        View view = inflater.inflate(R.layout.image_view_item_variant_color, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
