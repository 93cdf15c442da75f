/*
 * Wraps the item_cart_promotion_gift layout, a card row for a promotion gift, behind a
 * ViewBinding. inflate creates the tree and bind verifies five named children before building the
 * holder, failing fast on the first one missing. Only the card root is kept, so this holder
 * guarantees the children exist without giving typed access to them.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCartPromotionGiftBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * None of the five child arguments is stored. Code that needs them must find them again from
     * getRoot().
     */
    public ItemCartPromotionGiftBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout constraintLayoutContent, @NonNull ImageView imageViewItem,
            @NonNull ImageButton imageViewRemove, @NonNull ProgressBar progressBar,
            @NonNull TextView textViewName) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartPromotionGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartPromotionGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent reaches addView on null and throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_cart_promotion_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartPromotionGiftBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before the lookup, so a break leaves the exact missing id for the
        // error message after the block.
        missingId: {
            id = R.id.constraintLayoutContent;
            ConstraintLayout constraintLayoutContent = rootView.findViewById(id);
            if (constraintLayoutContent == null) {
                break missingId;
            }

            id = R.id.imageViewItem;
            ImageView imageViewItem = rootView.findViewById(id);
            if (imageViewItem == null) {
                break missingId;
            }

            id = R.id.imageViewRemove;
            ImageButton imageViewRemove = rootView.findViewById(id);
            if (imageViewRemove == null) {
                break missingId;
            }

            // progressBar uses the same id name as in the cart product card; the ids are only
            // looked up inside this root, so the shared name does not clash.
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textViewName;
            TextView textViewName = rootView.findViewById(id);
            if (textViewName == null) {
                break missingId;
            }

            // The root must be a MaterialCardView for this cast to succeed.
            return new ItemCartPromotionGiftBinding((MaterialCardView) rootView,
                    constraintLayoutContent, imageViewItem, imageViewRemove, progressBar,
                    textViewName);
        }
        // A missing child is reported as a NullPointerException carrying the full resource name,
        // not as a null field later on.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
