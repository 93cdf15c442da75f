/*
 * Binds layout_order_price, whose views are inflated straight into a caller-supplied container
 * instead of under a root of their own. inflate requires the parent, inflates into it and binds
 * the parent, so getRoot returns that container and every lookup searches all of it. bind checks
 * six IDs: a Barrier, a cashback tip icon and four text views. It keeps the container, the tip
 * icon, the cashback text and the total price text.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import java.util.Objects;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOrderPriceBinding implements ViewBinding {
    /**
     * Typed View rather than a concrete layout: it is whatever container bind received, and bind
     * never casts it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageViewCashbackTip;

    @NonNull
    public final TextView textViewCashback;

    @NonNull
    public final TextView textViewTotalPrice;

    /**
     * The barrier and both title text views are required by bind and passed in but not stored.
     * Only the root, tip icon, cashback and total price views are assigned.
     */
    public LayoutOrderPriceBinding(
            @NonNull View rootView,
            @NonNull Barrier barrier,
            @NonNull ImageView imageViewCashbackTip,
            @NonNull TextView textViewCashback,
            @NonNull TextView textViewCashbackTitle,
            @NonNull TextView textViewTotalPrice,
            @NonNull TextView textViewTotalPriceTitle
    ) {
        this.rootView = rootView;
        this.imageViewCashbackTip = imageViewCashbackTip;
        this.textViewCashback = textViewCashback;
        this.textViewTotalPrice = textViewTotalPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderPriceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails at once with a NullPointerException whose message is "parent". This class offers
        // no detached inflate, so the layout cannot be inflated without a container.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the new views to parent because parent is non-null.
        // Its return value is the parent itself, which is already in hand.
        inflater.inflate(R.layout.layout_order_price, parent);
        // Binding the parent means lookups cover every view under it. If the parent already held
        // views with these IDs, for example from inflating this layout into it twice, findViewById
        // returns the first match its search reaches.
        return bind(parent);
    }

    @NonNull
    public static LayoutOrderPriceBinding bind(@NonNull View rootView) {
        final int id_barrier = R.id.barrier;
        final var barrier = (Barrier) rootView.findViewById(id_barrier);
        if (barrier != null) {
            final int id_imageViewCashbackTip = R.id.imageViewCashbackTip;
            final var imageViewCashbackTip = (ImageView) rootView.findViewById(id_imageViewCashbackTip);
            if (imageViewCashbackTip != null) {
                final int id_textViewCashback = R.id.textViewCashback;
                final var textViewCashback = (TextView) rootView.findViewById(id_textViewCashback);
                if (textViewCashback != null) {
                    final int id_textViewCashbackTitle = R.id.textViewCashbackTitle;
                    final var textViewCashbackTitle = (TextView) rootView.findViewById(id_textViewCashbackTitle);
                    if (textViewCashbackTitle != null) {
                        final int id_textViewTotalPrice = R.id.textViewTotalPrice;
                        final var textViewTotalPrice = (TextView) rootView.findViewById(id_textViewTotalPrice);
                        if (textViewTotalPrice != null) {
                            final int id_textViewTotalPriceTitle = R.id.textViewTotalPriceTitle;
                            final var textViewTotalPriceTitle = (TextView) rootView.findViewById(id_textViewTotalPriceTitle);
                            if (textViewTotalPriceTitle != null) {
                                return new LayoutOrderPriceBinding(
                                        rootView,
                                        barrier,
                                        imageViewCashbackTip,
                                        textViewCashback,
                                        textViewCashbackTitle,
                                        textViewTotalPrice,
                                        textViewTotalPriceTitle
                                );
                            }
                            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewTotalPriceTitle));
                        }
                        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewTotalPrice));
                    }
                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewCashbackTitle));
                }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewCashback));
            }
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_imageViewCashbackTip));
        }
        // The barrier is first in the chain, so its absence masks any later missing view; as with
        // the others, the message carries the full resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_barrier));
    }
}
