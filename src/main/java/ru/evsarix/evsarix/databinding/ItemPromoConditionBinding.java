/*
 * Binds the item_promo_condition layout, which has a ConstraintLayout root holding a progress bar
 * and two text views. inflate builds the tree and calls bind. bind requires all three child IDs
 * and throws a NullPointerException naming the first one it cannot find.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file item_promo_condition.xml.
 */
public final class ItemPromoConditionBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  public ItemPromoConditionBinding(ConstraintLayout rootView, ProgressBar promoConditionProgress,
      TextView promoCondition, TextView promoConditionName) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemPromoConditionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPromoConditionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent gives layout params only; adding happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_promo_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPromoConditionBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be named
    int id;
    missingId: {
      // R.id.progressBaePromoCondition must exist in the generated resources for this to compile,
      // so renaming that ID in the layout means changing it here too.
      id = R.id.progressBaePromoCondition;
      ProgressBar promoConditionProgress = rootView.findViewById(id);
      if (promoConditionProgress == null) {
        break missingId;
      }

      // Reached only if the progress bar was found, because each null breaks out before later
      // lookups.
      id = R.id.textViewPromoCondition;
      TextView promoCondition = rootView.findViewById(id);
      if (promoCondition == null) {
        break missingId;
      }

      id = R.id.textViewPromoConditionName;
      TextView promoConditionName = rootView.findViewById(id);
      if (promoConditionName == null) {
        break missingId;
      }

      // Constructed only when the progress bar and both text views were all found.
      return new ItemPromoConditionBinding((ConstraintLayout) rootView, promoConditionProgress,
          promoCondition, promoConditionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
