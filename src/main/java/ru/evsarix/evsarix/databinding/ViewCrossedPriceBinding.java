/*
 * Binds the crossed-price layout: a ConstraintLayout root holding an image view and the price
 * text. The inflate overloads inflate the layout and hand the root to bind. bind checks both
 * children and throws a NullPointerException naming the first missing id. Only the root and the
 * text view are kept on the returned object.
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

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ViewCrossedPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewCrossedPrice;

  /**
   * imageViewCrossedPrice is received but not assigned to any field.
   */
  public ViewCrossedPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCrossedPrice, @NonNull TextView textViewCrossedPrice) {
    this.rootView = rootView;
    this.textViewCrossedPrice = textViewCrossedPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrossedPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrossedPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent is used only to build layout params for the root.
    View root = inflater.inflate(R.layout.view_crossed_price, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrossedPriceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The image view is required even though only the text view is exposed, so a layout without
      // it fails here.
      id = R.id.imageViewCrossedPrice;
      ImageView imageViewCrossedPrice = rootView.findViewById(id);
      if (imageViewCrossedPrice == null) {
        break missingId;
      }

      id = R.id.textViewCrossedPrice;
      TextView textViewCrossedPrice = rootView.findViewById(id);
      if (textViewCrossedPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new ViewCrossedPriceBinding((ConstraintLayout) rootView, imageViewCrossedPrice,
          textViewCrossedPrice);
    }
    // id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
