/*
 * Binds the item_order_product_gift card, giving typed access to the gift image and to the from,
 * gift name, specification and quantity texts. bind looks up seven children in order and throws
 * with the name of the first one absent. When all seven exist, the constructor keeps five of them;
 * the barrier and the content ConstraintLayout only have to be present.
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

public final class ItemOrderProductGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to this card type just before constructing, after
   * all child lookups pass.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Filled from R.id.image_view_present, not from an ID that matches the field's name, so search
   * the layout for that ID.
   */
  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final TextView giftFromView;

  @NonNull
  public final TextView giftNameView;

  @NonNull
  public final TextView specificationView;

  @NonNull
  public final TextView quantityView;

  /**
   * Takes barrierImage and layoutContent so bind can pass every view it looked up, yet neither is
   * stored. The fields are the root plus the five image and text views.
   */
  public ItemOrderProductGiftBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierImage, @NonNull ImageView giftImageView,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView giftFromView,
      @NonNull TextView giftNameView, @NonNull TextView specificationView,
      @NonNull TextView quantityView) {
    this.rootView = rootView;
    this.giftImageView = giftImageView;
    this.giftFromView = giftFromView;
    this.giftNameView = giftNameView;
    this.specificationView = specificationView;
    this.quantityView = quantityView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. The flag below decides whether to attach,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_product_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductGiftBinding bind(@NonNull View rootView) {
    // For example, if image_view_present exists but layout_content does not, the exception names
    // R.id.layout_content and the text lookups are skipped.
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

      // This ID is the same one the product card binding uses for its specification view. Each
      // bind searches only its own root, so the two layouts do not clash.
      id = R.id.text_view_product_specification;
      TextView specificationView = rootView.findViewById(id);
      if (specificationView == null) {
        break missingId;
      }

      id = R.id.text_view_quantity;
      TextView quantityView = rootView.findViewById(id);
      if (quantityView == null) {
        break missingId;
      }

      return new ItemOrderProductGiftBinding((MaterialCardView) rootView, barrierImage,
          giftImageView, layoutContent, giftFromView, giftNameView, specificationView,
          quantityView);
    }
    // The absent ID is shown by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
