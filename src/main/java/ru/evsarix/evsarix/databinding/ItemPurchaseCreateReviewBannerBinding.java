/*
 * Binds the item_purchase_create_review_banner card, which has an icon image and title and
 * subtitle texts under a MaterialCardView root. inflate creates the tree and delegates to bind.
 * bind requires all three IDs and throws a NullPointerException naming the first one it cannot
 * find.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file item_purchase_create_review_banner.xml.
 */
public final class ItemPurchaseCreateReviewBannerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; a root that is not a MaterialCardView fails the cast in bind.
   */
  public final MaterialCardView rootView;

  public ItemPurchaseCreateReviewBannerBinding(MaterialCardView rootView, ImageView imageView,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemPurchaseCreateReviewBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPurchaseCreateReviewBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout params while the add below stays explicit and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_create_review_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPurchaseCreateReviewBannerBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be named
    int id;
    // imageViewIcon is checked first; if it is absent, the message names it and neither text view
    // is looked up.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when the icon, subtitle and title were all found.
      return new ItemPurchaseCreateReviewBannerBinding((MaterialCardView) rootView, imageView,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
