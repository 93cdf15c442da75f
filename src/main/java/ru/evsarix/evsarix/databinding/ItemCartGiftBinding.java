/*
 * Inflates or wraps the item_cart_gift card and exposes its present image, remove button, content
 * container, progress bar, QuantityPicker, and gift-from, gift-name and product-specification
 * texts. bind searches nine ids, starting with a barrier that it requires but does not keep, and
 * throws naming the first id absent. Otherwise the card root and eight views become fields. Both
 * inflate overloads feed the inflated card into bind.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.common.views.QuantityPicker;

public final class ItemCartGiftBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewPresent;

  /**
   * Typed ImageButton, so bind's lookup at image_view_remove requires that widget type.
   */
  @NonNull
  public final ImageButton imageViewRemove;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * An app view class. bind's assignment casts to it, so the layout must use exactly this class,
   * or a subclass, at quantity_picker.
   */
  @NonNull
  public final QuantityPicker quantityPicker;

  @NonNull
  public final TextView textViewGiftFrom;

  @NonNull
  public final TextView textViewGiftName;

  @NonNull
  public final TextView textViewProductSpecification;

  /**
   * bind passes the nine found views in its search order. Everything except the barrier is stored.
   */
  public ItemCartGiftBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrierImage,
      @NonNull ImageView imageViewPresent, @NonNull ImageButton imageViewRemove,
      @NonNull ConstraintLayout layoutContent, @NonNull ProgressBar progressBar,
      @NonNull QuantityPicker quantityPicker, @NonNull TextView textViewGiftFrom,
      @NonNull TextView textViewGiftName, @NonNull TextView textViewProductSpecification) {
    this.rootView = rootView;
    this.imageViewPresent = imageViewPresent;
    this.imageViewRemove = imageViewRemove;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.quantityPicker = quantityPicker;
    this.textViewGiftFrom = textViewGiftFrom;
    this.textViewGiftName = textViewGiftName;
    this.textViewProductSpecification = textViewProductSpecification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself even when a parent is given.
    View root = inflater.inflate(R.layout.item_cart_gift, parent, false);
    if (attachToParent) {
      // Added after inflation, so the binding wraps the card and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGiftBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    // The order is barrier_image, image_view_present, image_view_remove, layout_content,
    // progressBar, quantity_picker, then the three texts. If the first five exist but
    // quantity_picker does not, the message names quantity_picker and the texts are never
    // searched.
    missingId: {
      id = R.id.barrier_image;
      Barrier barrierImage = rootView.findViewById(id);
      if (barrierImage == null) {
        break missingId;
      }

      id = R.id.image_view_present;
      ImageView imageViewPresent = rootView.findViewById(id);
      if (imageViewPresent == null) {
        break missingId;
      }

      id = R.id.image_view_remove;
      ImageButton imageViewRemove = rootView.findViewById(id);
      if (imageViewRemove == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camelCase, so the layout must spell it progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quantity_picker;
      // A view at this id that is not a QuantityPicker throws ClassCastException here rather than
      // the missing-view error.
      QuantityPicker quantityPicker = rootView.findViewById(id);
      if (quantityPicker == null) {
        break missingId;
      }

      id = R.id.text_view_gift_from;
      TextView textViewGiftFrom = rootView.findViewById(id);
      if (textViewGiftFrom == null) {
        break missingId;
      }

      id = R.id.text_view_gift_name;
      TextView textViewGiftName = rootView.findViewById(id);
      if (textViewGiftName == null) {
        break missingId;
      }

      id = R.id.text_view_product_specification;
      TextView textViewProductSpecification = rootView.findViewById(id);
      if (textViewProductSpecification == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. A root that is not a MaterialCardView fails
      // this cast with ClassCastException.
      return new ItemCartGiftBinding((MaterialCardView) rootView, barrierImage, imageViewPresent,
          imageViewRemove, layoutContent, progressBar, quantityPicker, textViewGiftFrom,
          textViewGiftName, textViewProductSpecification);
    }
    // The message names the id assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
