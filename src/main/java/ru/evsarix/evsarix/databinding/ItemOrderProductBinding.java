/*
 * Binds the item_order_product card, exposing the product image, promo label, name, specification,
 * quantity, price and crossed price views. inflate reads the layout and passes it to bind. bind
 * looks up nine children in order and throws on the first one absent; otherwise it hands all nine
 * to the constructor, which keeps seven of them as fields.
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
import ru.evsarix.evsarix.view.CrossedPriceView;
import ru.evsarix.evsarix.view.LabelView;

/**
 * Binds item_order_product; the barrier and content layout must exist but are not exposed as
 * fields.
 */
public final class ItemOrderProductBinding implements ViewBinding {
  /**
   * Root card returned by getRoot. Because of bind's cast, the layout root must be a
   * MaterialCardView, or binding ends in ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView productNameView;

  @NonNull
  public final TextView specificationView;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final CrossedPriceView crossedPriceView;

  /**
   * The constructor takes labelPromo third, right after productImageView, although it is declared
   * last among the fields. When editing, match arguments by name, not by position.
   */
  @NonNull
  public final LabelView labelPromo;

  /**
   * barrierImage and layoutContent are validated by bind and then dropped.
   */
  public ItemOrderProductBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierImage, @NonNull ImageView productImageView,
      @NonNull LabelView labelPromo, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView priceView, @NonNull TextView productNameView,
      @NonNull TextView specificationView, @NonNull TextView quantityView,
      @NonNull CrossedPriceView crossedPriceView) {
    this.rootView = rootView;
    this.productImageView = productImageView;
    this.priceView = priceView;
    this.productNameView = productNameView;
    this.specificationView = specificationView;
    this.quantityView = quantityView;
    this.crossedPriceView = crossedPriceView;
    this.labelPromo = labelPromo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching follows only on request, and
    // requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // Each lookup first writes its ID into id. For example, if every view up to text_view_price
    // exists but text_view_product_name does not, the block exits with id equal to
    // R.id.text_view_product_name.
    int id;
    missingId: {
      // barrier_image is searched first, so a layout missing both the barrier and a text view
      // reports the barrier.
      id = R.id.barrier_image;
      Barrier barrierImage = rootView.findViewById(id);
      if (barrierImage == null) {
        break missingId;
      }

      id = R.id.image_view_product;
      ImageView productImageView = rootView.findViewById(id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.label_promo;
      LabelView labelPromo = rootView.findViewById(id);
      if (labelPromo == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the variable's type on assignment. If the view
      // under layout_content is not a ConstraintLayout, this line throws ClassCastException
      // instead of the NullPointerException below.
      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.text_view_product_name;
      TextView productNameView = rootView.findViewById(id);
      if (productNameView == null) {
        break missingId;
      }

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

      id = R.id.view_crossed_price;
      CrossedPriceView crossedPriceView = rootView.findViewById(id);
      if (crossedPriceView == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, not the field order. rootView is cast only here,
      // after every lookup has succeeded.
      return new ItemOrderProductBinding((MaterialCardView) rootView, barrierImage,
          productImageView, labelPromo, layoutContent, priceView, productNameView,
          specificationView, quantityView, crossedPriceView);
    }
    // getResourceName gives the package:type/name form of the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
