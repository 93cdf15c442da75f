/*
 * Binds a dialog layout for one product line: title, product image and name, price, a
 * QuantityPicker and a progress bar inside a content layout under a FrameLayout root. inflate
 * builds the tree from R.layout.dialog_line_item, and bind checks eight child ids in a fixed
 * order. bind stops at the first absent id with a NullPointerException naming it.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.common.views.QuantityPicker;

import androidx.viewbinding.ViewBinding;

public final class DialogLineItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by R.id.content_layout; a separate object from rootView, which is the FrameLayout root
   * itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QuantityPicker quantityPicker;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewTitle;

  public DialogLineItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull ImageView imageViewProduct, @NonNull ProgressBar progressBar,
      @NonNull QuantityPicker quantityPicker, @NonNull TextView textViewPrice,
      @NonNull TextView textViewProductName, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageViewProduct = imageViewProduct;
    this.progressBar = progressBar;
    this.quantityPicker = quantityPicker;
    this.textViewPrice = textViewPrice;
    this.textViewProductName = textViewProductName;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false gives the root layout params for that parent.
    // attachToParent true then adds the root, and throws NullPointerException if there is no
    // parent.
    View root = inflater.inflate(R.layout.dialog_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLineItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The divider must exist for bind to succeed; a layout without it fails here with its id,
      // before the product image is checked.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view_product;
      ImageView imageViewProduct = rootView.findViewById(id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quantity_picker;
      QuantityPicker quantityPicker = rootView.findViewById(id);
      if (quantityPicker == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textViewPrice = rootView.findViewById(id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_product_name;
      TextView textViewProductName = rootView.findViewById(id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since neighbours share types: swapping
      // textViewPrice with textViewProductName or textViewTitle would still compile and bind the
      // wrong views.
      return new DialogLineItemBinding((FrameLayout) rootView, rootLayout, contentLayout, divider,
          imageViewProduct, progressBar, quantityPicker, textViewPrice, textViewProductName,
          textViewTitle);
    }
    // For example, a tree missing only quantity_picker passes content_layout, divider,
    // image_view_product and progress_bar. It then breaks with id set to R.id.quantity_picker, so
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
