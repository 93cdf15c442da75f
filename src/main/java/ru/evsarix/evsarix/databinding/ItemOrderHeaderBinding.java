/*
 * Gives typed access to the order number text of the item_order_header layout, whose root must be
 * a LinearLayout. inflate reads the layout and hands the result to bind. bind returns an instance
 * only when the order number view exists.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import ru.evsarix.evsarix.R;

public final class ItemOrderHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView orderNumberView;

  public ItemOrderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderNumberView) {
    this.rootView = rootView;
    this.orderNumberView = orderNumberView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still gives the view layout params from the parent, and
    // leaves the choice of adding it to this method. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewOrderNumber;
      TextView orderNumberView = rootView.findViewById(id);
      if (orderNumberView == null) {
        break missingId;
      }

      return new ItemOrderHeaderBinding((LinearLayout) rootView, orderNumberView);
    }
    // Reached only through the break, with id still equal to R.id.textViewOrderNumber, so the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
