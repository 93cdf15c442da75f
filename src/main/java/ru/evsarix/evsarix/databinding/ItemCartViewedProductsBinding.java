/*
 * Binds the item_cart_viewed_products layout, a ConstraintLayout row with a title and a horizontal
 * or vertical RecyclerView of products. inflate builds the tree; bind verifies recyclerView then
 * textViewTitle and throws on the first one absent. The holder stores the root and the
 * RecyclerView, so callers can set an adapter directly.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCartViewedProductsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * textViewTitle is required but not stored; only the root and recyclerView get fields.
     */
    public ItemCartViewedProductsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartViewedProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent, layout params from the item's root element are not applied at
        // inflation time.
        View root = inflater.inflate(R.layout.item_cart_viewed_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartViewedProductsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the missing id, so the message after the
        // block is always specific.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemCartViewedProductsBinding((ConstraintLayout) rootView, recyclerView,
                    textViewTitle);
        }
        // getResourceName throws NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
