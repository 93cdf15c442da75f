/*
 * Binds the layout_delivery_details tree, whose ConstraintLayout root holds two text views: the
 * delivery fee and the free-delivery threshold. inflate creates the tree and calls bind, which
 * checks both IDs in order and throws naming the first absent one. The returned object keeps the
 * root and both text views.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewDeliveryFee;

    @NonNull
    public final TextView textViewFreeDeliveryThreshold;

    public LayoutDeliveryDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textViewDeliveryFee,
            @NonNull TextView textViewFreeDeliveryThreshold
    ) {
        this.rootView = rootView;
        this.textViewDeliveryFee = textViewDeliveryFee;
        this.textViewFreeDeliveryThreshold = textViewFreeDeliveryThreshold;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeliveryDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflated root as the return value. Attaching, if requested, is
        // then done by hand and needs a non-null parent.
        final var root = inflater.inflate(R.layout.layout_delivery_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeliveryDetailsBinding bind(@NonNull View rootView) {
        // textViewDeliveryFee is checked first, so if both views are missing the exception names
        // it and textViewFreeDeliveryThreshold is never looked up.
        final int id_textViewDeliveryFee = R.id.textViewDeliveryFee;
        final var textViewDeliveryFee = (TextView) rootView.findViewById(id_textViewDeliveryFee);
        if (textViewDeliveryFee != null) {
            final int id_textViewFreeDeliveryThreshold = R.id.textViewFreeDeliveryThreshold;
            final var textViewFreeDeliveryThreshold = (TextView) rootView.findViewById(id_textViewFreeDeliveryThreshold);
            if (textViewFreeDeliveryThreshold != null) {
                // The ConstraintLayout cast is the last step, so a wrongly typed root only fails
                // once both children have been found.
                return new LayoutDeliveryDetailsBinding(
                        (ConstraintLayout) rootView,
                        textViewDeliveryFee,
                        textViewFreeDeliveryThreshold
                );
            }
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewFreeDeliveryThreshold));
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewDeliveryFee));
    }
}
