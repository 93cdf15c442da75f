/*
 * Binds item_gold_status_info_card_flat, a ConstraintLayout row with a divider, an image and two
 * text views. bind checks these four children in that order and breaks to a single throw at the
 * first one missing. Otherwise it returns a binding whose getRoot yields the ConstraintLayout.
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

public final class ItemGoldStatusInfoCardFlatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGoldStatusInfoCardFlatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerGoldInfoCardFlat, @NonNull ImageView imageViewGoldInfoCardFlat,
      @NonNull TextView textViewGoldInfoCardFlat,
      @NonNull TextView textViewGoldInfoCardFlatTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldStatusInfoCardFlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldStatusInfoCardFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_gold_status_info_card_flat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldStatusInfoCardFlatBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      // The divider is typed as a plain View, so any view class under this ID passes the lookup.
      id = R.id.dividerGoldInfoCardFlat;
      View dividerGoldInfoCardFlat = rootView.findViewById(id);
      if (dividerGoldInfoCardFlat == null) {
        break missingId;
      }

      id = R.id.imageViewGoldInfoCardFlat;
      // A view under this ID whose type is not ImageView is found by findViewById but fails with
      // ClassCastException at this assignment.
      ImageView imageViewGoldInfoCardFlat = rootView.findViewById(id);
      if (imageViewGoldInfoCardFlat == null) {
        break missingId;
      }

      id = R.id.textViewGoldInfoCardFlat;
      TextView textViewGoldInfoCardFlat = rootView.findViewById(id);
      if (textViewGoldInfoCardFlat == null) {
        break missingId;
      }

      id = R.id.textViewGoldInfoCardFlatTitle;
      TextView textViewGoldInfoCardFlatTitle = rootView.findViewById(id);
      if (textViewGoldInfoCardFlatTitle == null) {
        break missingId;
      }

      // The binding is built only after every check passes, so none exists for a layout missing a
      // required view.
      return new ItemGoldStatusInfoCardFlatBinding((ConstraintLayout) rootView,
          dividerGoldInfoCardFlat, imageViewGoldInfoCardFlat, textViewGoldInfoCardFlat,
          textViewGoldInfoCardFlatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
