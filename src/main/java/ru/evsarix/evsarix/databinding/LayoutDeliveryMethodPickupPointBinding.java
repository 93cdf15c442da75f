/*
 * Binds layout_delivery_method_pickup_point: a LinearLayout root holding a select button and a
 * PickupPointLayout. LayoutDeliveryBinding calls this bind on its layoutDetailsPickupPoint view,
 * so the two checks here also guard that larger binding.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.PickupPointLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryMethodPickupPointBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonSelectPickupPoint;

    /**
     * Custom PickupPointLayout type; the cast in bind throws ClassCastException if the view with
     * this ID is of another class.
     */
    @NonNull
    public final PickupPointLayout pickupPointLayout;

    public LayoutDeliveryMethodPickupPointBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonSelectPickupPoint,
            @NonNull PickupPointLayout pickupPointLayout
    ) {
        this.rootView = rootView;
        this.buttonSelectPickupPoint = buttonSelectPickupPoint;
        this.pickupPointLayout = pickupPointLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeliveryMethodPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; callers add the returned root themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeliveryMethodPickupPointBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false returns the inflated root, and a parent given here only provides layout
        // params. The manual addView below requires the parent to be non-null when attachToParent
        // is true.
        final var root = inflater.inflate(R.layout.layout_delivery_method_pickup_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeliveryMethodPickupPointBinding bind(@NonNull View rootView) {
        // The button is checked first; if both views are absent the error names
        // buttonSelectPickupPoint.
        final int id_buttonSelectPickupPoint = R.id.buttonSelectPickupPoint;
        final var buttonSelectPickupPoint = (MaterialButton) rootView.findViewById(id_buttonSelectPickupPoint);
        if (buttonSelectPickupPoint != null) {
            final int id_pickupPointLayout = R.id.pickupPointLayout;
            final var pickupPointLayout = (PickupPointLayout) rootView.findViewById(id_pickupPointLayout);
            if (pickupPointLayout != null) {
                // Only here is the root cast to LinearLayout, after both children were found.
                return new LayoutDeliveryMethodPickupPointBinding(
                        (LinearLayout) rootView,
                        buttonSelectPickupPoint,
                        pickupPointLayout
                );
            }
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_pickupPointLayout));
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_buttonSelectPickupPoint));
    }
}
