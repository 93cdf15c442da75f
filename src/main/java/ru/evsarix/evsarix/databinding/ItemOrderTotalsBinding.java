/*
 * Holds direct references to the views of the item_order_totals card layout, so callers can fill
 * in order totals without repeated lookups. Both inflate overloads create the layout and pass its
 * root to bind. bind finds each required child by ID, stops at the first one that is absent and
 * throws with that ID's resource name; otherwise it builds the binding. Only the card root, the
 * cashback tip image and six value text views become fields, but bind still requires the barriers,
 * the divider and the title text views to exist before it returns.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable, because every field is final and is set once in the constructor.
 */
public final class ItemOrderTotalsBinding implements ViewBinding {
    /**
     * The inflated layout root, which bind casts to MaterialCardView; getRoot returns this same
     * view.
     */
    public final MaterialCardView rootView;

    public final ImageView cashbackTipImage;

    public final TextView appliedDiscountView;

    public final TextView cashbackView;

    public final TextView deliveryPriceView;

    public final TextView lineItemsPriceView;

    public final TextView quantityView;

    public final TextView totalPriceView;

    /**
     * Assigns the field references from the matching arguments; callers normally reach it through
     * bind, which has already checked that every argument is non-null.
     */
    public ItemOrderTotalsBinding(MaterialCardView rootView,
            Barrier barrier1, Barrier barrier2, Barrier barrier3,
            Barrier barrier4, View divider,
            ImageView cashbackTipImage, TextView appliedDiscountView,
            TextView appliedDiscountTitleView, TextView cashbackView,
            TextView cashbackTitleView, TextView deliveryPriceView,
            TextView deliveryTitleView, TextView lineItemsPriceView,
            TextView quantityView, TextView totalPriceView,
            TextView totalPriceTitleView) {
        this.rootView = rootView;
        this.cashbackTipImage = cashbackTipImage;
        this.appliedDiscountView = appliedDiscountView;
        this.cashbackView = cashbackView;
        this.deliveryPriceView = deliveryPriceView;
        this.lineItemsPriceView = lineItemsPriceView;
        this.quantityView = quantityView;
        this.totalPriceView = totalPriceView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    public static ItemOrderTotalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment forced off so that LayoutInflater returns the new root rather than
     * parent, which lets bind receive the card itself; parent, if given, still supplies layout
     * params. Attachment then happens through addView, so parent must be non-null whenever
     * attachToParent is true.
     */
    public static ItemOrderTotalsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_totals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and writes each ID into id before its lookup, so a
     * null result followed by the break leaves id naming exactly that child. A null rootView fails
     * at the first findViewById with NullPointerException, and a child of the wrong class fails
     * its cast with ClassCastException.
     */
    public static ItemOrderTotalsBinding bind(View rootView) {
        int id;
        // Finishing this labeled block returns the binding; breaking out of it falls through to
        // the error path below.
        missingId: {
            id = R.id.barrier_1;
            Barrier barrier1 = (Barrier) rootView.findViewById(id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.id.barrier_2;
            Barrier barrier2 = (Barrier) rootView.findViewById(id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.barrier_3;
            Barrier barrier3 = (Barrier) rootView.findViewById(id);
            if (barrier3 == null) {
                break missingId;
            }

            id = R.id.barrier_4;
            Barrier barrier4 = (Barrier) rootView.findViewById(id);
            if (barrier4 == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image_view_cashback_tip;
            ImageView cashbackTipImage = (ImageView) rootView.findViewById(id);
            if (cashbackTipImage == null) {
                break missingId;
            }

            id = R.id.text_view_applied_discount;
            TextView appliedDiscountView = (TextView) rootView.findViewById(id);
            if (appliedDiscountView == null) {
                break missingId;
            }

            id = R.id.text_view_applied_discount_title;
            TextView appliedDiscountTitleView = (TextView) rootView.findViewById(id);
            if (appliedDiscountTitleView == null) {
                break missingId;
            }

            id = R.id.text_view_cashback;
            TextView cashbackView = (TextView) rootView.findViewById(id);
            if (cashbackView == null) {
                break missingId;
            }

            id = R.id.text_view_cashback_title;
            TextView cashbackTitleView = (TextView) rootView.findViewById(id);
            if (cashbackTitleView == null) {
                break missingId;
            }

            id = R.id.text_view_delivery_price;
            TextView deliveryPriceView = (TextView) rootView.findViewById(id);
            if (deliveryPriceView == null) {
                break missingId;
            }

            id = R.id.text_view_delivery_title;
            TextView deliveryTitleView = (TextView) rootView.findViewById(id);
            if (deliveryTitleView == null) {
                break missingId;
            }

            id = R.id.text_view_line_items_price;
            TextView lineItemsPriceView = (TextView) rootView.findViewById(id);
            if (lineItemsPriceView == null) {
                break missingId;
            }

            id = R.id.text_view_quantity;
            TextView quantityView = (TextView) rootView.findViewById(id);
            if (quantityView == null) {
                break missingId;
            }

            id = R.id.text_view_total_price;
            TextView totalPriceView = (TextView) rootView.findViewById(id);
            if (totalPriceView == null) {
                break missingId;
            }

            id = R.id.text_view_total_price_title;
            TextView totalPriceTitleView = (TextView) rootView.findViewById(id);
            if (totalPriceTitleView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; rootView must be a
            // MaterialCardView, or this cast throws.
            return new ItemOrderTotalsBinding((MaterialCardView) rootView, barrier1, barrier2,
                    barrier3, barrier4, divider, cashbackTipImage, appliedDiscountView,
                    appliedDiscountTitleView, cashbackView, cashbackTitleView, deliveryPriceView,
                    deliveryTitleView, lineItemsPriceView, quantityView, totalPriceView,
                    totalPriceTitleView);
        }
        // getResourceName turns the integer ID into a package:type/entry name, so a missing
        // cashback text gives a message ending in id/text_view_cashback.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
