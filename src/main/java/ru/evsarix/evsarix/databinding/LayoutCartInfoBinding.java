/*
 * Binds the cart info layout, exposing a crossed-price image and text views for the applied
 * discount, the line-items price and the quantity. bind requires six children in this order:
 * barrier1, the crossed-price image, the discount text, the discount title, the line-items price
 * and the quantity. It throws for the first one missing. The discount title and the barrier are
 * required but not kept as fields.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCartInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCrossedPrice;

  @NonNull
  public final TextView appliedDiscountText;

  @NonNull
  public final TextView lineItemsPriceText;

  @NonNull
  public final TextView quantityText;

  /**
   * The parameter order matches the lookup order in bind; only four views plus the root are
   * stored.
   */
  public LayoutCartInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDiscountPrice, @NonNull ImageView imageViewCrossedPrice,
      @NonNull TextView appliedDiscountText, @NonNull TextView appliedDiscountTitleText,
      @NonNull TextView lineItemsPriceText, @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.imageViewCrossedPrice = imageViewCrossedPrice;
    this.appliedDiscountText = appliedDiscountText;
    this.lineItemsPriceText = lineItemsPriceText;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier comes from R.id.barrier1, so a missing barrier is reported under that name,
      // not as barrierDiscountPrice.
      id = R.id.barrier1;
      Barrier barrierDiscountPrice = rootView.findViewById(id);
      if (barrierDiscountPrice == null) {
        break missingId;
      }

      id = R.id.imageViewCrossedPrice;
      ImageView imageViewCrossedPrice = rootView.findViewById(id);
      if (imageViewCrossedPrice == null) {
        break missingId;
      }

      id = R.id.textViewAppliedDiscount;
      TextView appliedDiscountText = rootView.findViewById(id);
      if (appliedDiscountText == null) {
        break missingId;
      }

      // The title text must exist for bind to succeed, even though the binding drops it.
      id = R.id.textViewAppliedDiscountTitle;
      TextView appliedDiscountTitleText = rootView.findViewById(id);
      if (appliedDiscountTitleText == null) {
        break missingId;
      }

      id = R.id.textViewLineItemsPrice;
      TextView lineItemsPriceText = rootView.findViewById(id);
      if (lineItemsPriceText == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups pass.
      return new LayoutCartInfoBinding((ConstraintLayout) rootView, barrierDiscountPrice,
          imageViewCrossedPrice, appliedDiscountText, appliedDiscountTitleText, lineItemsPriceText,
          quantityText);
    }
    // Example: if barrier1, the image and the discount text exist but textViewAppliedDiscountTitle
    // does not, id holds that title id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
