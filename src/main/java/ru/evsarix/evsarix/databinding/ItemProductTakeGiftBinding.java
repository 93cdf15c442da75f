/*
 * Gives typed access to the views of the item_product_take_gift layout, chiefly a gift button and
 * a description text. Inflation goes through inflate into bind, which looks up three required IDs
 * in a fixed order inside a labeled block. It then either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file item_product_take_gift.xml.
 */
public final class ItemProductTakeGiftBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to RelativeLayout, so any other root type fails with
   * ClassCastException.
   */
  public final RelativeLayout rootView;

  public final MaterialButton takeGiftButton;

  public final TextView description;

  public ItemProductTakeGiftBinding(RelativeLayout rootView, MaterialButton takeGiftButton,
      ImageView imageView, TextView description) {
    this.rootView = rootView;
    this.takeGiftButton = takeGiftButton;
    this.description = description;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemProductTakeGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductTakeGiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so layout params come from parent without adding; the add happens
    // below only when asked, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_product_take_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductTakeGiftBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be named
    int id;
    // Lookups stop at the first absent view; for example, with buttonTakeGift present but
    // imageView missing, id is R.id.imageView at the break and textViewDescription is never
    // searched.
    missingId: {
      id = R.id.buttonTakeGift;
      MaterialButton takeGiftButton = rootView.findViewById(id);
      if (takeGiftButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      return new ItemProductTakeGiftBinding((RelativeLayout) rootView, takeGiftButton, imageView,
          description);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so the message shows
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
