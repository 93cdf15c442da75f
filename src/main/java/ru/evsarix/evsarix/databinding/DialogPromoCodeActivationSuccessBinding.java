/*
 * Binds R.layout.dialog_promo_code_activation_success to typed fields: a ConstraintLayout root,
 * the groupGoldBonus Group and four TextViews. bind requires ten child ids, checked in a fixed
 * order, and throws a NullPointerException naming the first that is absent. Both inflate overloads
 * run the same checks after inflating.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPromoCodeActivationSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, whose visibility applies to each view it references, so hiding it
   * hides that set of views together.
   */
  @NonNull
  public final Group groupGoldBonus;

  @NonNull
  public final TextView textViewAccountBalance;

  @NonNull
  public final TextView textViewGoldBonusValue;

  @NonNull
  public final TextView textViewGoldStatus;

  @NonNull
  public final TextView textViewPromoCodeValue;

  public DialogPromoCodeActivationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull View divider1, @NonNull View divider2,
      @NonNull Group groupGoldBonus, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textViewAccountBalance, @NonNull TextView textViewGoldBonusValue,
      @NonNull TextView textViewGoldStatus, @NonNull TextView textViewPromoCodeValue,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.groupGoldBonus = groupGoldBonus;
    this.textViewAccountBalance = textViewAccountBalance;
    this.textViewGoldBonusValue = textViewGoldBonusValue;
    this.textViewGoldStatus = textViewGoldStatus;
    this.textViewPromoCodeValue = textViewPromoCodeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodeActivationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodeActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params. attachToParent true
    // then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promo_code_activation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodeActivationSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child id exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      // The Group is found like any other view by its own id; the views it references are not
      // checked here.
      id = R.id.groupGoldBonus;
      Group groupGoldBonus = rootView.findViewById(id);
      if (groupGoldBonus == null) {
        break missingId;
      }

      // textView1 and textView2 must exist for bind to succeed, so removing either from the layout
      // makes every bind throw with that id.
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalance;
      TextView textViewAccountBalance = rootView.findViewById(id);
      if (textViewAccountBalance == null) {
        break missingId;
      }

      id = R.id.textViewGoldBonusValue;
      TextView textViewGoldBonusValue = rootView.findViewById(id);
      if (textViewGoldBonusValue == null) {
        break missingId;
      }

      id = R.id.textViewGoldStatus;
      TextView textViewGoldStatus = rootView.findViewById(id);
      if (textViewGoldStatus == null) {
        break missingId;
      }

      id = R.id.textViewPromoCodeValue;
      TextView textViewPromoCodeValue = rootView.findViewById(id);
      if (textViewPromoCodeValue == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order; eight TextViews in a row would still compile if two
      // were swapped, so reordering here or in the constructor must be done together.
      return new DialogPromoCodeActivationSuccessBinding((ConstraintLayout) rootView, rootLayout,
          divider1, divider2, groupGoldBonus, textView1, textView2, textViewAccountBalance,
          textViewGoldBonusValue, textViewGoldStatus, textViewPromoCodeValue, textViewTitle);
    }
    // For example, a tree with both dividers and the group but no textView1 breaks with id set to
    // R.id.textView1. The message reports that entry even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
