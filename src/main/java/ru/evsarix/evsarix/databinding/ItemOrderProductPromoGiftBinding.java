/*
 * Binds item_order_product_promo_gift, a card with a gift image, a from line and a gift name. bind
 * checks five children in order and throws at the first one absent. The resulting binding keeps
 * those three views plus the root card; unlike the plain gift card, it has no specification or
 * quantity views.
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

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import ru.evsarix.evsarix.R;

public final class ItemOrderProductPromoGiftBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * As in the plain gift binding, this field comes from R.id.image_view_present.
   */
  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final TextView giftFromView;

  @NonNull
  public final TextView giftNameView;

  /**
   * barrierImage and layoutContent must be found by bind but are not stored.
   */
  public ItemOrderProductPromoGiftBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierImage, @NonNull ImageView giftImageView,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView giftFromView,
      @NonNull TextView giftNameView) {
    this.rootView = rootView;
    this.giftImageView = giftImageView;
    this.giftFromView = giftFromView;
    this.giftNameView = giftNameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductPromoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductPromoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_product_promo_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductPromoGiftBinding bind(@NonNull View rootView) {
    // For example, a layout lacking only text_view_gift_name passes the first four checks and
    // exits with id set to that ID.
    int id;
    missingId: {
      id = R.id.barrier_image;
      Barrier barrierImage = rootView.findViewById(id);
      if (barrierImage == null) {
        break missingId;
      }

      id = R.id.image_view_present;
      ImageView giftImageView = rootView.findViewById(id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_view_gift_from;
      TextView giftFromView = rootView.findViewById(id);
      if (giftFromView == null) {
        break missingId;
      }

      id = R.id.text_view_gift_name;
      TextView giftNameView = rootView.findViewById(id);
      if (giftNameView == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a missing child is reported before a wrong
      // root type would be.
      return new ItemOrderProductPromoGiftBinding((MaterialCardView) rootView, barrierImage,
          giftImageView, layoutContent, giftFromView, giftNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
