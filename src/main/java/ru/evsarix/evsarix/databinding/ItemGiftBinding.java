/*
 * Connects the item_gift layout to code: inflate builds the view tree from that layout and hands
 * its root to bind, which looks up each required child by ID and either wraps the root in a
 * binding or throws. The binding keeps the ConstraintLayout root and returns it from getRoot. The
 * lookups run in a fixed order, so when several children are absent, the first one checked is the
 * one reported.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonTakeGift,
      @NonNull ImageView imageViewGift, @NonNull ImageView imageViewGiftBrandLogo,
      @NonNull LinearLayout layoutGiftColorsContainer, @NonNull ConstraintLayout layoutGiftRoot,
      @NonNull TextView textViewGiftName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The branch below does the adding, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if that view is missing.
    int id;
    // Any missing child breaks out of this labeled block. That skips the return and reaches the
    // throw below, with id still set to the failing lookup.
    missingId: {
      id = R.id.buttonTakeGift;
      MaterialButton buttonTakeGift = rootView.findViewById(id);
      if (buttonTakeGift == null) {
        break missingId;
      }

      id = R.id.imageViewGift;
      ImageView imageViewGift = rootView.findViewById(id);
      if (imageViewGift == null) {
        break missingId;
      }

      id = R.id.imageViewGiftBrandLogo;
      ImageView imageViewGiftBrandLogo = rootView.findViewById(id);
      if (imageViewGiftBrandLogo == null) {
        break missingId;
      }

      id = R.id.layoutGiftColorsContainer;
      LinearLayout layoutGiftColorsContainer = rootView.findViewById(id);
      if (layoutGiftColorsContainer == null) {
        break missingId;
      }

      // The root itself serves as layoutGiftRoot, so no lookup is done for it. The cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutGiftRoot = (ConstraintLayout) rootView;

      id = R.id.textViewGiftName;
      TextView textViewGiftName = rootView.findViewById(id);
      if (textViewGiftName == null) {
        break missingId;
      }

      return new ItemGiftBinding((ConstraintLayout) rootView, buttonTakeGift, imageViewGift,
          imageViewGiftBrandLogo, layoutGiftColorsContainer, layoutGiftRoot, textViewGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
