/*
 * Binds the promotion footer layout, whose only tracked child is the button for selecting a promo
 * gift, under a FrameLayout root; inflate hands the inflated root to bind, which fails at once if
 * that button is missing.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomSheetPromotionFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton selectPromoGiftButton;

  public LayoutBottomSheetPromotionFooterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton selectPromoGiftButton) {
    this.rootView = rootView;
    this.selectPromoGiftButton = selectPromoGiftButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPromotionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPromotionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout params while leaving
    // attachment to the caller; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_promotion_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPromotionFooterBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, so the id is named directly in both
    // the lookup and the error path.
    MaterialButton selectPromoGiftButton = rootView.findViewById(R.id.buttonSelectPromoGift);
    if (selectPromoGiftButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.buttonSelectPromoGift);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a FrameLayout.
    return new LayoutBottomSheetPromotionFooterBinding((FrameLayout) rootView,
        selectPromoGiftButton);
  }
}
