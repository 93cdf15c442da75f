/*
 * Binds the item_order_status card, exposing the text views for delivery method, payment method
 * and order status. bind checks eight children in order: two barriers, then the three value views,
 * each with its title view. It throws, naming the first absent one. The constructor keeps only the
 * three value views and the root.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import ru.evsarix.evsarix.R;

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Holds the view found at text_view_order_delivery_method, not the one at the _title ID; the two
   * IDs differ only by that suffix.
   */
  @NonNull
  public final TextView deliveryMethodView;

  @NonNull
  public final TextView paymentMethodView;

  @NonNull
  public final TextView orderStatusView;

  /**
   * Nine parameters, six of them TextView. Value and title views alternate, so a slip between
   * neighbours still compiles and binds a title view to a value field.
   */
  public ItemOrderStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull TextView deliveryMethodView, @NonNull TextView deliveryMethodTitleView,
      @NonNull TextView paymentMethodView, @NonNull TextView paymentMethodTitleView,
      @NonNull TextView orderStatusView, @NonNull TextView orderStatusTitleView) {
    this.rootView = rootView;
    this.deliveryMethodView = deliveryMethodView;
    this.paymentMethodView = paymentMethodView;
    this.orderStatusView = orderStatusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching needs attachToParent true and a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    // For example, with barrier_2 absent, the block breaks after the second lookup and the message
    // names R.id.barrier_2, even if text views are also missing.
    int id;
    missingId: {
      // The barriers are type-checked on assignment. A non-Barrier view under barrier_1 throws
      // ClassCastException rather than the NullPointerException below.
      id = R.id.barrier_1;
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier_2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.text_view_order_delivery_method;
      TextView deliveryMethodView = rootView.findViewById(id);
      if (deliveryMethodView == null) {
        break missingId;
      }

      id = R.id.text_view_order_delivery_method_title;
      TextView deliveryMethodTitleView = rootView.findViewById(id);
      if (deliveryMethodTitleView == null) {
        break missingId;
      }

      id = R.id.text_view_order_payment_method;
      TextView paymentMethodView = rootView.findViewById(id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.text_view_order_payment_method_title;
      TextView paymentMethodTitleView = rootView.findViewById(id);
      if (paymentMethodTitleView == null) {
        break missingId;
      }

      id = R.id.text_view_order_status;
      TextView orderStatusView = rootView.findViewById(id);
      if (orderStatusView == null) {
        break missingId;
      }

      id = R.id.text_view_order_status_title;
      TextView orderStatusTitleView = rootView.findViewById(id);
      if (orderStatusTitleView == null) {
        break missingId;
      }

      // rootView is cast to the card type only after all eight lookups pass.
      return new ItemOrderStatusBinding((MaterialCardView) rootView, barrier1, barrier2,
          deliveryMethodView, deliveryMethodTitleView, paymentMethodView, paymentMethodTitleView,
          orderStatusView, orderStatusTitleView);
    }
    // The absent ID appears in the message by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
