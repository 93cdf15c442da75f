/*
 * Binds the layout_delivery_fee tree: a RelativeLayout root with a fee text view and a tip icon.
 * Both inflate paths end in bind, which requires both IDs and keeps all three views.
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

public final class LayoutDeliveryFeeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageViewDeliveryFeeTip;

    /**
     * Uses the same ID name as the text view in LayoutDeliveryDetailsBinding. Because bind
     * searches only the tree under the root it receives, each binding finds the view inside its
     * own tree.
     */
    @NonNull
    public final TextView textViewDeliveryFee;

    public LayoutDeliveryFeeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imageViewDeliveryFeeTip,
            @NonNull TextView textViewDeliveryFee
    ) {
        this.rootView = rootView;
        this.imageViewDeliveryFeeTip = imageViewDeliveryFeeTip;
        this.textViewDeliveryFee = textViewDeliveryFee;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeliveryFeeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches here, so the root is returned and the parent supplies only
        // layout params. When attachToParent is true the parent must be non-null for the addView
        // below.
        final var root = inflater.inflate(R.layout.layout_delivery_fee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeliveryFeeBinding bind(@NonNull View rootView) {
        // The tip icon is looked up before the fee text, so the error for a tree lacking both
        // names imageViewDeliveryFeeTip.
        final int id_imageViewDeliveryFeeTip = R.id.imageViewDeliveryFeeTip;
        final var imageViewDeliveryFeeTip = (ImageView) rootView.findViewById(id_imageViewDeliveryFeeTip);
        if (imageViewDeliveryFeeTip != null) {
            final int id_textViewDeliveryFee = R.id.textViewDeliveryFee;
            final var textViewDeliveryFee = (TextView) rootView.findViewById(id_textViewDeliveryFee);
            if (textViewDeliveryFee != null) {
                // Requires a RelativeLayout root; any other type throws ClassCastException after
                // both lookups succeed.
                return new LayoutDeliveryFeeBinding(
                        (RelativeLayout) rootView,
                        imageViewDeliveryFeeTip,
                        textViewDeliveryFee
                );
            }
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewDeliveryFee));
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_imageViewDeliveryFeeTip));
    }
}
