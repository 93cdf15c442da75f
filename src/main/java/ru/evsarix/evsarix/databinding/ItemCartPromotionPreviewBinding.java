/*
 * Maps the item_cart_promotion_preview layout, a small framed tile, to typed fields for its border
 * and logo images, time label and name text. bind checks five children in order: border, logo,
 * scrim, time label, name. It returns a holder only when all five are present and otherwise
 * throws, naming the first one absent. The scrim image is checked but not kept, so only four
 * children plus the root are reachable through fields.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.LabelView;

import androidx.viewbinding.ViewBinding;

public final class ItemCartPromotionPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView borderImageView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final LabelView timeLabel;

    @NonNull
    public final TextView nameTextView;

    /**
     * scrimImageView is accepted so the constructor matches bind's lookups, but it is not assigned
     * to any field.
     */
    public ItemCartPromotionPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView borderImageView, @NonNull ImageView logoImageView,
            @NonNull ImageView scrimImageView, @NonNull LabelView timeLabel,
            @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.borderImageView = borderImageView;
        this.logoImageView = logoImageView;
        this.timeLabel = timeLabel;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartPromotionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartPromotionPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached first; it joins the parent only through addView when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_cart_promotion_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartPromotionPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces nested ifs: any null result skips to the throw below, and
        // falling through to the return requires all five hits.
        missingId: {
            id = R.id.image_view_border;
            ImageView borderImageView = rootView.findViewById(id);
            if (borderImageView == null) {
                break missingId;
            }

            id = R.id.image_view_logo;
            ImageView logoImageView = rootView.findViewById(id);
            if (logoImageView == null) {
                break missingId;
            }

            // The scrim must exist even though it is not stored; removing it from the layout makes
            // every bind throw.
            id = R.id.image_view_scrim;
            ImageView scrimImageView = rootView.findViewById(id);
            if (scrimImageView == null) {
                break missingId;
            }

            id = R.id.label_time;
            LabelView timeLabel = rootView.findViewById(id);
            if (timeLabel == null) {
                break missingId;
            }

            id = R.id.text_view_name;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            // Unlike the card bindings, this root is a FrameLayout, so the cast fails if the
            // layout's top element changes class.
            return new ItemCartPromotionPreviewBinding((FrameLayout) rootView, borderImageView,
                    logoImageView, scrimImageView, timeLabel, nameTextView);
        }
        // The failing id is resolved to its resource name only on this error path, so successful
        // binds do no name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
