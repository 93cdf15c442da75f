/*
 * Binds the item_promo_gift layout: a ConstraintLayout holding a barrier, a gift image, a radio
 * button and a divider. inflate creates the tree and passes it to bind. bind checks the four IDs
 * in order and constructs the binding only when every one resolves. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file item_promo_gift.xml.
 */
public final class ItemPromoGiftBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  public ItemPromoGiftBinding(ConstraintLayout rootView, Barrier barrier,
      ImageView promoGiftImage, RadioButton radioButton, View giftDivider) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemPromoGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPromoGiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps adding explicit; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_promo_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPromoGiftBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be named
    int id;
    // For example, if radioButtonPromoGift is missing, id holds that ID at the break and the
    // divider is never searched.
    missingId: {
      id = R.id.barrier;
      // A Barrier is a constraint helper that still carries an ID, so findViewById finds it and
      // its absence fails bind like any view.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imageViewPromoGift;
      ImageView promoGiftImage = rootView.findViewById(id);
      if (promoGiftImage == null) {
        break missingId;
      }

      id = R.id.radioButtonPromoGift;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.viewPromoGiftDivider;
      // Declared as plain View, so any view type under this ID satisfies the lookup.
      View giftDivider = rootView.findViewById(id);
      if (giftDivider == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ItemPromoGiftBinding((ConstraintLayout) rootView, barrier, promoGiftImage,
          radioButton, giftDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
