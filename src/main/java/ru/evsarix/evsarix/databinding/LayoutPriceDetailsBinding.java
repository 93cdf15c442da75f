/*
 * Gives typed access to the price-details layout: two crossed-price widgets and three price text
 * views become fields. bind also checks that three title labels exist. Both inflate overloads
 * inflate the layout and pass its root to bind, which checks the children in order and throws a
 * NullPointerException naming the first missing id. The root view also serves as the price
 * container, so it is never looked up.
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
import ru.evsarix.evsarix.view.CrossedPriceView;

import androidx.viewbinding.ViewBinding;

public final class LayoutPriceDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CrossedPriceView crossedPriceDiscount;

  @NonNull
  public final CrossedPriceView crossedPriceTotal;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewFullPrice;

  @NonNull
  public final TextView textViewTotalPrice;

  /**
   * Receives all ten views from bind; priceContainer and the three title labels are passed in but
   * not kept as fields.
   */
  public LayoutPriceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CrossedPriceView crossedPriceDiscount, @NonNull CrossedPriceView crossedPriceTotal,
      @NonNull ConstraintLayout priceContainer, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewDiscountTitle, @NonNull TextView textViewFullPrice,
      @NonNull TextView textViewPriceTitle, @NonNull TextView textViewTotalPrice,
      @NonNull TextView textViewTotalPriceTitle) {
    this.rootView = rootView;
    this.crossedPriceDiscount = crossedPriceDiscount;
    this.crossedPriceTotal = crossedPriceTotal;
    this.textViewDiscount = textViewDiscount;
    this.textViewFullPrice = textViewFullPrice;
    this.textViewTotalPrice = textViewTotalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only for layout params; attaching,
    // if requested, is done below with addView.
    View root = inflater.inflate(R.layout.layout_price_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // On both paths bind receives the layout's own root, not the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPriceDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Each id is set just before its lookup, so a break leaves id on the view that was not
      // found.
      id = R.id.crossedPriceDiscount;
      CrossedPriceView crossedPriceDiscount = rootView.findViewById(id);
      if (crossedPriceDiscount == null) {
        break missingId;
      }

      id = R.id.crossedPriceTotal;
      CrossedPriceView crossedPriceTotal = rootView.findViewById(id);
      if (crossedPriceTotal == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot be reported missing;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout priceContainer = (ConstraintLayout) rootView;

      id = R.id.textViewDiscount;
      TextView textViewDiscount = rootView.findViewById(id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewDiscountTitle;
      TextView textViewDiscountTitle = rootView.findViewById(id);
      if (textViewDiscountTitle == null) {
        break missingId;
      }

      id = R.id.textViewFullPrice;
      TextView textViewFullPrice = rootView.findViewById(id);
      if (textViewFullPrice == null) {
        break missingId;
      }

      id = R.id.textViewPriceTitle;
      TextView textViewPriceTitle = rootView.findViewById(id);
      if (textViewPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = rootView.findViewById(id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      // Last of eight lookups; reaching the return below means every one returned non-null.
      id = R.id.textViewTotalPriceTitle;
      TextView textViewTotalPriceTitle = rootView.findViewById(id);
      if (textViewTotalPriceTitle == null) {
        break missingId;
      }

      return new LayoutPriceDetailsBinding((ConstraintLayout) rootView, crossedPriceDiscount,
          crossedPriceTotal, priceContainer, textViewDiscount, textViewDiscountTitle,
          textViewFullPrice, textViewPriceTitle, textViewTotalPrice, textViewTotalPriceTitle);
    }
    // If textViewTotalPrice is absent, for example, the loop breaks with id =
    // R.id.textViewTotalPrice, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
