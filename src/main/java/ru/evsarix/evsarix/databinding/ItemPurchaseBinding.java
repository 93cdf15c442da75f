/*
 * Binds the item_purchase card, which shows a product image, name and spec texts, two review
 * buttons, a constraint Group and a ReviewView. inflate builds the tree and passes it to bind.
 * bind checks nine IDs in a fixed order inside a labeled block. When all are present it constructs
 * the binding. Otherwise it throws a NullPointerException naming the first ID not found.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.ReviewView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file item_purchase.xml.
 */
public final class ItemPurchaseBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to MaterialCardView, so another root type throws
   * ClassCastException.
   */
  public final MaterialCardView rootView;

  public final MaterialButton createReviewButton;

  public final MaterialButton reviewsButton;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references together,
   * so toggling this one field affects every member.
   */
  public final Group reviewGroup;

  public final ImageView productImage;

  public final TextView productNameView;

  public final TextView productSpecView;

  /**
   * Project view type; findViewById's result is cast at assignment, so a different class under
   * viewReview throws ClassCastException in bind.
   */
  public final ReviewView reviewView;

  public ItemPurchaseBinding(MaterialCardView rootView, Barrier barrier,
      MaterialButton createReviewButton, MaterialButton reviewsButton, View divider,
      Group reviewGroup, ImageView productImage, TextView productNameView, TextView productSpecView,
      ReviewView reviewView) {
    this.rootView = rootView;
    this.createReviewButton = createReviewButton;
    this.reviewsButton = reviewsButton;
    this.reviewGroup = reviewGroup;
    this.productImage = productImage;
    this.productNameView = productNameView;
    this.productSpecView = productSpecView;
    this.reviewView = reviewView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemPurchaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params; the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPurchaseBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be named
    int id;
    // Each of the nine lookups sets id first; for example, a missing groupReview leaves id as
    // R.id.groupReview, and the image, texts and ReviewView are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonCreateReview;
      MaterialButton createReviewButton = rootView.findViewById(id);
      if (createReviewButton == null) {
        break missingId;
      }

      id = R.id.buttonReviews;
      MaterialButton reviewsButton = rootView.findViewById(id);
      if (reviewsButton == null) {
        break missingId;
      }

      // Plain View type, so any view with this ID passes.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupReview;
      Group reviewGroup = rootView.findViewById(id);
      if (reviewGroup == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView productNameView = rootView.findViewById(id);
      if (productNameView == null) {
        break missingId;
      }

      id = R.id.textViewProductSpec;
      TextView productSpecView = rootView.findViewById(id);
      if (productSpecView == null) {
        break missingId;
      }

      id = R.id.viewReview;
      ReviewView reviewView = rootView.findViewById(id);
      if (reviewView == null) {
        break missingId;
      }

      // Both buttons share one type, as do the name and spec texts, so swapping either pair here
      // or in the constructor compiles but stores the wrong view in each field.
      return new ItemPurchaseBinding((MaterialCardView) rootView, barrier, createReviewButton,
          reviewsButton, divider, reviewGroup, productImage, productNameView, productSpecView,
          reviewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
