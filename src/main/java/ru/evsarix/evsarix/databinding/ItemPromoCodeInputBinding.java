/*
 * Binds the item_promo_code_input card: an activate button, a ClearFocusEditText entry field and
 * its TextInputLayout wrapper, plus title and subtitle texts. inflate creates the tree and passes
 * it to bind. bind checks five IDs in order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.ClearFocusEditText;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file item_promo_code_input.xml.
 */
public final class ItemPromoCodeInputBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to MaterialCardView, so any other root type throws
   * ClassCastException.
   */
  public final MaterialCardView rootView;

  public final MaterialButton activateButton;

  /**
   * findViewById's result is cast at assignment, so if editTextPromoCode in the layout is not a
   * ClearFocusEditText, bind throws ClassCastException rather than the missing-view error.
   */
  public final ClearFocusEditText promoCodeInput;

  public final TextInputLayout promoCodeLayout;

  public ItemPromoCodeInputBinding(MaterialCardView rootView, MaterialButton activateButton,
      ClearFocusEditText promoCodeInput, TextInputLayout promoCodeLayout, TextView subtitle,
      TextView title) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.promoCodeInput = promoCodeInput;
    this.promoCodeLayout = promoCodeLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemPromoCodeInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPromoCodeInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the add below is explicit and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promo_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPromoCodeInputBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be named
    int id;
    // For example, if inputLayoutPromoCode is absent, id holds R.id.inputLayoutPromoCode at the
    // break and the two text views are not searched.
    missingId: {
      id = R.id.buttonActivate;
      MaterialButton activateButton = rootView.findViewById(id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.editTextPromoCode;
      ClearFocusEditText promoCodeInput = rootView.findViewById(id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.inputLayoutPromoCode;
      TextInputLayout promoCodeLayout = rootView.findViewById(id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      // Title and subtitle are required for binding to succeed, so removing either from the layout
      // makes bind throw.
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

      // Reached only after all five lookups succeed.
      return new ItemPromoCodeInputBinding((MaterialCardView) rootView, activateButton,
          promoCodeInput, promoCodeLayout, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
