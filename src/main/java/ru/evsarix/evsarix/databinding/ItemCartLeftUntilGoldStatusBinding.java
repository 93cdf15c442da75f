/*
 * Gives typed access to the views of the item_cart_left_until_gold_status layout. Callers either
 * inflate the layout or pass an existing root to bind, which looks up each required child by id in
 * a fixed order. If every child is found, bind builds the holder; otherwise it throws, naming the
 * first id that was not found. The holder keeps the card root and the text view, and getRoot hands
 * the card back for use as an item view.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCartLeftUntilGoldStatusBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final TextView textView;

    /**
     * Receives all three children so bind can prove they exist, but only the root and textView end
     * up in fields.
     */
    public ItemCartLeftUntilGoldStatusBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView imageViewIcon, @NonNull ConstraintLayout layoutContent,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartLeftUntilGoldStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartLeftUntilGoldStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params are applied during inflation. Attaching
        // is done separately by addView below, so a true flag with a null parent fails there with
        // a NullPointerException.
        View root = inflater.inflate(R.layout.item_cart_left_until_gold_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartLeftUntilGoldStatusBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labeled block with id still holding the id it just
        // searched for. Reaching the return therefore means every lookup succeeded.
        missingId: {
            id = R.id.image_view_icon;
            ImageView imageViewIcon = rootView.findViewById(id);
            if (imageViewIcon == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            ConstraintLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a MaterialCardView; any other root type
            // throws ClassCastException.
            return new ItemCartLeftUntilGoldStatusBinding((MaterialCardView) rootView,
                    imageViewIcon, layoutContent, textView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, and throws NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
