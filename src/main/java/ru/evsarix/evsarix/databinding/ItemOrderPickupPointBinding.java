/*
 * Gives typed access to the delivery, location, phone and work time views of the
 * item_order_pickup_point card layout. bind searches the root for five children in a fixed order
 * and stops at the first absent one, throwing with its resource name. When all five exist it
 * builds the binding, which keeps four of them as fields. The title view is only checked for
 * presence.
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

public final class ItemOrderPickupPointBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final InfoTextView deliveryView;

  @NonNull
  public final InfoTextView locationView;

  @NonNull
  public final InfoTextView phoneView;

  @NonNull
  public final InfoTextView workTimeView;

  /**
   * Parameters follow bind's lookup order, which puts titleView fourth, between phoneView and
   * workTimeView. Swapping two InfoTextView arguments would still compile but bind views to the
   * wrong fields.
   */
  public ItemOrderPickupPointBinding(@NonNull MaterialCardView rootView,
      @NonNull InfoTextView deliveryView, @NonNull InfoTextView locationView,
      @NonNull InfoTextView phoneView, @NonNull TextView titleView,
      @NonNull InfoTextView workTimeView) {
    this.rootView = rootView;
    this.deliveryView = deliveryView;
    this.locationView = locationView;
    this.phoneView = phoneView;
    this.workTimeView = workTimeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params. The flag below decides whether to
    // attach, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPickupPointBinding bind(@NonNull View rootView) {
    // id tracks the ID under test. For example, if text_view_phone is absent, the break leaves
    // with id equal to R.id.text_view_phone, and the title and work time checks never run.
    int id;
    missingId: {
      id = R.id.text_view_delivery;
      InfoTextView deliveryView = rootView.findViewById(id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.text_view_location;
      InfoTextView locationView = rootView.findViewById(id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.text_view_phone;
      InfoTextView phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.text_view_work_time;
      InfoTextView workTimeView = rootView.findViewById(id);
      if (workTimeView == null) {
        break missingId;
      }

      return new ItemOrderPickupPointBinding((MaterialCardView) rootView, deliveryView,
          locationView, phoneView, titleView, workTimeView);
    }
    // The message is built from the ID's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
