/*
 * Wraps the item_category layout, a RelativeLayout row with a category image, name text and
 * divider. bind checks that all three children exist, in the order divider, image, name, and
 * throws on the first absent id. No child is kept in a field; the holder exists to give a checked
 * root for the row.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The three child views are passed in but discarded, so only rootView is reachable afterwards.
     */
    public ItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull ImageView imageViewCategory, @NonNull TextView textViewCategoryName) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        int id;
        // divider is looked up as a plain View, so any view class with this id satisfies the
        // check.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageViewCategory;
            ImageView imageViewCategory = rootView.findViewById(id);
            if (imageViewCategory == null) {
                break missingId;
            }

            id = R.id.textViewCategoryName;
            TextView textViewCategoryName = rootView.findViewById(id);
            if (textViewCategoryName == null) {
                break missingId;
            }

            // The cast needs the row's root to be a RelativeLayout.
            return new ItemCategoryBinding((RelativeLayout) rootView, divider, imageViewCategory,
                    textViewCategoryName);
        }
        // The message names the missing resource, such as the divider id, so the layout entry to
        // restore is clear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
