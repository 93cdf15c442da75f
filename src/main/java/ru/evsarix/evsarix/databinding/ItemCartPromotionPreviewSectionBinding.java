/*
 * Binds the item_cart_promotion_preview_section layout, a vertical LinearLayout holding a subtitle
 * and a RecyclerView. bind confirms both children exist before returning a holder and throws on
 * the first absent id. Only the root is stored, so callers reach the list and subtitle through
 * getRoot().
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCartPromotionPreviewSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Both children are checked by bind but not kept, which leaves the root as the only field.
     */
    public ItemCartPromotionPreviewSectionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView textViewSubtitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartPromotionPreviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartPromotionPreviewSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params while leaving
        // attachment to the explicit addView.
        View root = inflater.inflate(R.layout.item_cart_promotion_preview_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartPromotionPreviewSectionBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is recyclerView, then textViewSubtitle; if both are missing, only
        // recyclerView is named.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textViewSubtitle;
            TextView textViewSubtitle = rootView.findViewById(id);
            if (textViewSubtitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemCartPromotionPreviewSectionBinding((LinearLayout) rootView, recyclerView,
                    textViewSubtitle);
        }
        // Throwing here turns a missing child into an immediate failure with its resource name
        // instead of a null field used later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
