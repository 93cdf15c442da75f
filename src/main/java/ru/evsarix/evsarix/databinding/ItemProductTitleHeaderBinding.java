/*
 * Binds the item_product_title_header layout, exposing a brand logo image and a product name text
 * on a RelativeLayout root. inflate creates the tree and delegates to bind, which requires both
 * child IDs and otherwise throws a NullPointerException naming the missing one.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file item_product_title_header.xml.
 */
public final class ItemProductTitleHeaderBinding implements ViewBinding {
  /**
   * Root returned by getRoot; a root that is not a RelativeLayout fails the cast in bind.
   */
  public final RelativeLayout rootView;

  public final ImageView brandLogo;

  public final TextView productName;

  public ItemProductTitleHeaderBinding(RelativeLayout rootView, ImageView brandLogo,
      TextView productName) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.productName = productName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemProductTitleHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductTitleHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; the view is added afterwards and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductTitleHeaderBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be named
    int id;
    // The logo is checked before the name, so when both are absent the message names
    // imageViewBrandLogo.
    missingId: {
      id = R.id.imageViewBrandLogo;
      ImageView brandLogo = rootView.findViewById(id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; every failure leaves the block through break
      // instead.
      return new ItemProductTitleHeaderBinding((RelativeLayout) rootView, brandLogo, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
