/*
 * Binds the item_gallery_image layout, whose whole tree is a single PhotoView. bind needs no child
 * lookups: the root itself is the photo view. Both fields therefore refer to the same object.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGalleryImageBinding implements ViewBinding {
    @NonNull
    public final PhotoView rootView;

    @NonNull
    public final PhotoView photoView;

    /**
     * rootView and photoView are both set, and bind passes the same object for each.
     */
    public ItemGalleryImageBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the parent's layout params; attaching happens only through
        // addView.
        View root = inflater.inflate(R.layout.item_gallery_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryImageBinding bind(@NonNull View rootView) {
        // There are no children to look up, so the only failure cases are a null root or a root
        // that is not a PhotoView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's only element is not a PhotoView.
        PhotoView photoView = (PhotoView) rootView;

        return new ItemGalleryImageBinding((PhotoView) rootView, photoView);
    }
}
