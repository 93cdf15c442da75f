/*
 * Binds layout_payment, a LinearLayout root with two OrderSelectionButton controls, one for card
 * and one for cash. Both inflate paths end in bind, which checks the card button, then the cash
 * button, and keeps all three views.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.OrderSelectionButton;

import androidx.viewbinding.ViewBinding;

public final class LayoutPaymentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final OrderSelectionButton buttonPaymentCard;

    /**
     * Same OrderSelectionButton type as buttonPaymentCard and as the delivery buttons in
     * LayoutDeliveryBinding.
     */
    @NonNull
    public final OrderSelectionButton buttonPaymentCash;

    public LayoutPaymentBinding(
            @NonNull LinearLayout rootView,
            @NonNull OrderSelectionButton buttonPaymentCard,
            @NonNull OrderSelectionButton buttonPaymentCash
    ) {
        this.rootView = rootView;
        this.buttonPaymentCard = buttonPaymentCard;
        this.buttonPaymentCash = buttonPaymentCash;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPaymentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflated root as the result. Attaching, when asked, happens by
        // hand below and needs a non-null parent.
        final var root = inflater.inflate(R.layout.layout_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPaymentBinding bind(@NonNull View rootView) {
        // If both buttons are absent, only buttonPaymentCard is named, because the cash lookup is
        // never reached.
        final int id_buttonPaymentCard = R.id.buttonPaymentCard;
        final var buttonPaymentCard = (OrderSelectionButton) rootView.findViewById(id_buttonPaymentCard);
        if (buttonPaymentCard != null) {
            final int id_buttonPaymentCash = R.id.buttonPaymentCash;
            final var buttonPaymentCash = (OrderSelectionButton) rootView.findViewById(id_buttonPaymentCash);
            if (buttonPaymentCash != null) {
                // The root must be a LinearLayout; another type throws ClassCastException after
                // both buttons were found.
                return new LayoutPaymentBinding(
                        (LinearLayout) rootView,
                        buttonPaymentCard,
                        buttonPaymentCash
                );
            }
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_buttonPaymentCash));
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_buttonPaymentCard));
    }
}
