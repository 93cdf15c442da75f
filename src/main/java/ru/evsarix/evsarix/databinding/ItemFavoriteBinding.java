/*
 * Binds the item_favorite layout, a card with a product image, label, name, prices text and an
 * add-to-cart button. bind verifies five children in a fixed order and throws on the first id it
 * cannot find. Only the card root is stored, so callers look the children up again through
 * getRoot() after binding.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.LabelView;

import androidx.viewbinding.ViewBinding;

public final class ItemFavoriteBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * The five child arguments are not kept; the constructor records only rootView.
     */
    public ItemFavoriteBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton buttonAddToCart, @NonNull ImageView imageViewFavorite,
            @NonNull LabelView labelFavorite, @NonNull TextView textViewFavoriteName,
            @NonNull TextView textViewFavoritePrices) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent during inflation applies its layout params even though attaching is
        // deferred to addView.
        View root = inflater.inflate(R.layout.item_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavoriteBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits early on any null lookup, leaving id set for the error message.
        // The return inside is reached only when all five views were found.
        missingId: {
            id = R.id.buttonAddToCart;
            MaterialButton buttonAddToCart = rootView.findViewById(id);
            if (buttonAddToCart == null) {
                break missingId;
            }

            id = R.id.imageViewFavorite;
            ImageView imageViewFavorite = rootView.findViewById(id);
            if (imageViewFavorite == null) {
                break missingId;
            }

            id = R.id.labelFavorite;
            LabelView labelFavorite = rootView.findViewById(id);
            if (labelFavorite == null) {
                break missingId;
            }

            id = R.id.textViewFavoriteName;
            TextView textViewFavoriteName = rootView.findViewById(id);
            if (textViewFavoriteName == null) {
                break missingId;
            }

            id = R.id.textViewFavoritePrices;
            TextView textViewFavoritePrices = rootView.findViewById(id);
            if (textViewFavoritePrices == null) {
                break missingId;
            }

            // The root must be a MaterialCardView for this cast to succeed.
            return new ItemFavoriteBinding((MaterialCardView) rootView, buttonAddToCart,
                    imageViewFavorite, labelFavorite, textViewFavoriteName, textViewFavoritePrices);
        }
        // The failing id is converted to its resource name only on this error path, so the message
        // names the exact view to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
