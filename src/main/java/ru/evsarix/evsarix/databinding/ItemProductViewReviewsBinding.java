/*
 * Binds the item_product_view_reviews layout, whose root is itself a single MaterialButton. The
 * binding therefore holds no child views, and bind performs no ID lookups, only a null check and a
 * cast.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file item_product_view_reviews.xml.
 */
public final class ItemProductViewReviewsBinding implements ViewBinding {
  /**
   * The root view and the button are the same object.
   */
  public final MaterialButton rootView;

  public ItemProductViewReviewsBinding(MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemProductViewReviewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductViewReviewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_view_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductViewReviewsBinding bind(View rootView) {
    // Needed because no findViewById call runs here to fail first, and casting null succeeds;
    // without the check a null root would yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemProductViewReviewsBinding((MaterialButton) rootView);
  }
}
