/*
 * Binds the layout_delivery tree, which combines two OrderSelectionButton controls, a
 * DeliveryDetailsLayout and two nested sections that each get their own binding. bind finds each
 * required ID in a fixed order. For the two nested sections it passes the found view to
 * LayoutDeliveryMethodCourierBinding.bind and LayoutDeliveryMethodPickupPointBinding.bind, so
 * those classes' checks run as part of this one and a view missing inside them surfaces from here.
 * The result holds the root LinearLayout and all five references, so callers reach nested inputs
 * through layoutDetailsCourier and layoutDetailsPickupPoint.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.DeliveryDetailsLayout;
import ru.evsarix.evsarix.view.OrderSelectionButton;

import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final OrderSelectionButton buttonCourier;

    @NonNull
    public final OrderSelectionButton buttonPickupPoint;

    @NonNull
    public final DeliveryDetailsLayout deliveryDetailsLayout;

    /**
     * Rooted at the view with ID layoutDetailsCourier, not at this binding's root, so its getRoot
     * returns that nested view.
     */
    @NonNull
    public final LayoutDeliveryMethodCourierBinding layoutDetailsCourier;

    @NonNull
    public final LayoutDeliveryMethodPickupPointBinding layoutDetailsPickupPoint;

    public LayoutDeliveryBinding(
            @NonNull LinearLayout rootView,
            @NonNull OrderSelectionButton buttonCourier,
            @NonNull OrderSelectionButton buttonPickupPoint,
            @NonNull DeliveryDetailsLayout deliveryDetailsLayout,
            @NonNull LayoutDeliveryMethodCourierBinding layoutDetailsCourier,
            @NonNull LayoutDeliveryMethodPickupPointBinding layoutDetailsPickupPoint
    ) {
        this.rootView = rootView;
        this.buttonCourier = buttonCourier;
        this.buttonPickupPoint = buttonPickupPoint;
        this.deliveryDetailsLayout = deliveryDetailsLayout;
        this.layoutDetailsCourier = layoutDetailsCourier;
        this.layoutDetailsPickupPoint = layoutDetailsPickupPoint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeliveryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so the returned view is the layout's own root. When
        // attachToParent is true the parent must be non-null, because it is added manually next.
        final var root = inflater.inflate(R.layout.layout_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeliveryBinding bind(@NonNull View rootView) {
        final int id_buttonCourier = R.id.buttonCourier;
        final var buttonCourier = (OrderSelectionButton) rootView.findViewById(id_buttonCourier);
        if (buttonCourier != null) {
            final int id_buttonPickupPoint = R.id.buttonPickupPoint;
            final var buttonPickupPoint = (OrderSelectionButton) rootView.findViewById(id_buttonPickupPoint);
            if (buttonPickupPoint != null) {
                final int id_deliveryDetailsLayout = R.id.deliveryDetailsLayout;
                final var deliveryDetailsLayout = (DeliveryDetailsLayout) rootView.findViewById(id_deliveryDetailsLayout);
                if (deliveryDetailsLayout != null) {
                    final int id_layoutDetailsCourier = R.id.layoutDetailsCourier;
                    // Held as a plain View because the nested binding's bind performs its own
                    // cast, to LinearLayout, on it.
                    final View layoutDetailsCourier = rootView.findViewById(id_layoutDetailsCourier);
                    if (layoutDetailsCourier != null) {
                        // The nested bind runs before the pickup-point view is looked up. If the
                        // courier section lacks one of its views and layoutDetailsPickupPoint is
                        // also missing, the courier section's exception is the one thrown.
                        final var layoutDetailsCourier_ = LayoutDeliveryMethodCourierBinding.bind(layoutDetailsCourier);
                        final int id_layoutDetailsPickupPoint = R.id.layoutDetailsPickupPoint;
                        final View layoutDetailsPickupPoint = rootView.findViewById(id_layoutDetailsPickupPoint);
                        if (layoutDetailsPickupPoint != null) {
                            final var layoutDetailsPickupPoint_ = LayoutDeliveryMethodPickupPointBinding.bind(layoutDetailsPickupPoint);
                            // The root is cast to LinearLayout only after every lookup succeeds,
                            // so a missing view is reported before a wrong root type.
                            return new LayoutDeliveryBinding(
                                    (LinearLayout) rootView,
                                    buttonCourier,
                                    buttonPickupPoint,
                                    deliveryDetailsLayout,
                                    layoutDetailsCourier_,
                                    layoutDetailsPickupPoint_
                            );
                        }
                        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_layoutDetailsPickupPoint));
                    }
                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_layoutDetailsCourier));
                }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_deliveryDetailsLayout));
            }
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_buttonPickupPoint));
        }
        // Reached only when buttonCourier is absent; being first in the chain, it masks every
        // later missing ID.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_buttonCourier));
    }
}
