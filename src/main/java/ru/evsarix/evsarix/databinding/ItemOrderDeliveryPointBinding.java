/*
 * Gives typed access to the date, time and location views of the item_order_delivery_point card
 * layout. Both inflate overloads end in bind, and bind also accepts a view inflated elsewhere from
 * this layout. It builds an instance only after finding every required child, so the fields are
 * never null.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.InfoTextView;

public final class ItemOrderDeliveryPointBinding implements ViewBinding {
  /**
   * Root card returned by getRoot. bind casts its argument to this type, so a layout with any
   * other root type throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final InfoTextView deliveryDateView;

  @NonNull
  public final InfoTextView deliveryTimeView;

  @NonNull
  public final InfoTextView locationView;

  /**
   * bind insists that the title view exists, but no field keeps it, so callers cannot reach it
   * through this binding.
   */
  public ItemOrderDeliveryPointBinding(@NonNull MaterialCardView rootView,
      @NonNull InfoTextView deliveryDateView, @NonNull InfoTextView deliveryTimeView,
      @NonNull InfoTextView locationView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.deliveryDateView = deliveryDateView;
    this.deliveryTimeView = deliveryTimeView;
    this.locationView = locationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching happens
    // in the next step. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_delivery_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryPointBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it holds the first absent ID. For example, with
    // the date view found and the time view absent, the message names textViewDeliveryTime.
    int id;
    missingId: {
      id = R.id.textViewDeliveryDate;
      InfoTextView deliveryDateView = rootView.findViewById(id);
      if (deliveryDateView == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTime;
      InfoTextView deliveryTimeView = rootView.findViewById(id);
      if (deliveryTimeView == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      InfoTextView locationView = rootView.findViewById(id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemOrderDeliveryPointBinding((MaterialCardView) rootView, deliveryDateView,
          deliveryTimeView, locationView, titleView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
