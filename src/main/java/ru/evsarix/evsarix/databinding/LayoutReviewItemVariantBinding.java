/*
 * Binds the review-item variant layout: a product image, a product name, and a rating shown both
 * as text and as a rating bar, with a Group covering the rating views. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds the five children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Every looked-up view is stored
 * on the returned object.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.VectorRatingBar;

import androidx.viewbinding.ViewBinding;

public final class LayoutReviewItemVariantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupRating;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewProductRating;

  @NonNull
  public final VectorRatingBar viewProductRating;

  /**
   * Stores each argument unchanged; bind is the only caller shown and always passes non-null
   * views.
   */
  public LayoutReviewItemVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupRating, @NonNull ImageView imageViewProduct,
      @NonNull TextView textViewProductName, @NonNull TextView textViewProductRating,
      @NonNull VectorRatingBar viewProductRating) {
    this.rootView = rootView;
    this.groupRating = groupRating;
    this.imageViewProduct = imageViewProduct;
    this.textViewProductName = textViewProductName;
    this.textViewProductRating = textViewProductRating;
    this.viewProductRating = viewProductRating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewItemVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewItemVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; a null parent gives the root
    // none.
    View root = inflater.inflate(R.layout.layout_review_item_variant, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewItemVariantBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The Group is checked first, so a layout missing several views reports groupRating ahead of
      // the others.
      id = R.id.groupRating;
      Group groupRating = rootView.findViewById(id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = rootView.findViewById(id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = rootView.findViewById(id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewProductRating;
      TextView textViewProductRating = rootView.findViewById(id);
      if (textViewProductRating == null) {
        break missingId;
      }

      // If this last lookup fails, id is R.id.viewProductRating and the message names it.
      id = R.id.viewProductRating;
      VectorRatingBar viewProductRating = rootView.findViewById(id);
      if (viewProductRating == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another type.
      return new LayoutReviewItemVariantBinding((ConstraintLayout) rootView, groupRating,
          imageViewProduct, textViewProductName, textViewProductRating, viewProductRating);
    }
    // getResourceName maps the failing id to its resource name, which is added to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
