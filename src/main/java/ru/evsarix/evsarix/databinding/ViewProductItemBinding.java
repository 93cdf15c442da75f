/*
 * Gives typed access to the views of view_product_item, a layout whose children are inflated
 * straight into a caller-supplied parent instead of under a root of their own. The parent becomes
 * the binding's root: inflate attaches the layout's content to it and then binds the parent
 * itself, so getRoot returns the container that was passed in. bind looks up six IDs under
 * whatever root it receives and throws if any is missing.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.LabelView;

import androidx.viewbinding.ViewBinding;

public final class ViewProductItemBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast, because it is whatever container or view was handed to
   * bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final LabelView labelItem;

  @NonNull
  public final LabelView labelPromoItemPrice;

  @NonNull
  public final LinearLayout layoutItemColors;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewItemPrice;

  public ViewProductItemBinding(@NonNull View rootView, @NonNull ImageView imageViewItem,
      @NonNull LabelView labelItem, @NonNull LabelView labelPromoItemPrice,
      @NonNull LinearLayout layoutItemColors, @NonNull TextView textViewItemName,
      @NonNull TextView textViewItemPrice) {
    this.rootView = rootView;
    this.imageViewItem = imageViewItem;
    this.labelItem = labelItem;
    this.labelPromoItemPrice = labelPromoItemPrice;
    this.layoutItemColors = layoutItemColors;
    this.textViewItemName = textViewItemName;
    this.textViewItemPrice = textViewItemPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the content has nowhere else to go; a null fails at
    // once with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent. Its
    // return value is not kept, because the lookups below run on parent.
    inflater.inflate(R.layout.view_product_item, parent);
    // Binding against parent means every lookup covers the whole parent subtree, not only the
    // children just added.
    return bind(parent);
  }

  @NonNull
  public static ViewProductItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result, which jumps past the return, leaves id
    // naming the first missing view for the exception message.
    missingId: {
      id = R.id.imageViewItem;
      ImageView imageViewItem = rootView.findViewById(id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.labelItem;
      LabelView labelItem = rootView.findViewById(id);
      if (labelItem == null) {
        break missingId;
      }

      id = R.id.labelPromoItemPrice;
      LabelView labelPromoItemPrice = rootView.findViewById(id);
      if (labelPromoItemPrice == null) {
        break missingId;
      }

      id = R.id.layoutItemColors;
      LinearLayout layoutItemColors = rootView.findViewById(id);
      if (layoutItemColors == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      TextView textViewItemName = rootView.findViewById(id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textViewItemPrice;
      TextView textViewItemPrice = rootView.findViewById(id);
      if (textViewItemPrice == null) {
        break missingId;
      }

      return new ViewProductItemBinding(rootView, imageViewItem, labelItem, labelPromoItemPrice,
          layoutItemColors, textViewItemName, textViewItemPrice);
    }
    // Resolves the ID to its resource name so the message says which view, such as labelItem, was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
