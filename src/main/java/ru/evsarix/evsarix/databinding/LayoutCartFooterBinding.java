/*
 * Binds the cart footer layout and keeps the create-order button and the total-price text as
 * fields. bind walks a barrier, the button, a top guideline, the total price and the total title
 * in that order. Each of these must be present, though only two are stored. The root must be a
 * ConstraintLayout and also serves as the layout argument.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCartFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateOrder;

  @NonNull
  public final TextView totalPriceText;

  /**
   * barrierLine, guideline, layout and totalTitleText are accepted but not stored; only the root,
   * the button and the price text stay reachable.
   */
  public LayoutCartFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLine, @NonNull MaterialButton buttonCreateOrder,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layout,
      @NonNull TextView totalPriceText, @NonNull TextView totalTitleText) {
    this.rootView = rootView;
    this.buttonCreateOrder = buttonCreateOrder;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cart_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses R.id.barrier although the local is named barrierLine, so an error for it
      // names barrier.
      id = R.id.barrier;
      Barrier barrierLine = rootView.findViewById(id);
      if (barrierLine == null) {
        break missingId;
      }

      id = R.id.buttonCreateOrder;
      MaterialButton buttonCreateOrder = rootView.findViewById(id);
      if (buttonCreateOrder == null) {
        break missingId;
      }

      // In the same way, the guideline comes from R.id.guideline_top.
      id = R.id.guideline_top;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast between lookups; a wrong root type throws a ClassCastException only after
      // the barrier, the button and the guideline have been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.textViewTotalPrice;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.textViewTotalTitle;
      TextView totalTitleText = rootView.findViewById(id);
      if (totalTitleText == null) {
        break missingId;
      }

      return new LayoutCartFooterBinding((ConstraintLayout) rootView, barrierLine,
          buttonCreateOrder, guideline, layout, totalPriceText, totalTitleText);
    }
    // Example: with the title text missing, id is R.id.textViewTotalTitle and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
