/*
 * Inflates or wraps the item_cart_footer card, which embeds a layout_cart_info section, and
 * exposes that nested holder, the applied-discount seek bar and the total-price text. bind
 * searches eight ids in order. The embedded section is found as a plain view and handed to
 * LayoutCartInfoBinding.bind, so any exception from that nested bind propagates unchanged instead
 * of becoming this method's missing-view message.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class ItemCartFooterBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * A holder built from the view found under layout_cart_info, rather than the raw view itself.
   */
  @NonNull
  public final LayoutCartInfoBinding layoutCartInfo;

  @NonNull
  public final SeekBar seekBarAppliedDiscount;

  @NonNull
  public final TextView textViewTotalPrice;

  public ItemCartFooterBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierInfo, @NonNull View divider, @NonNull ImageView imageViewInfo,
      @NonNull LayoutCartInfoBinding layoutCartInfo, @NonNull SeekBar seekBarAppliedDiscount,
      @NonNull TextView textViewInfo, @NonNull TextView textViewTotalPrice,
      @NonNull TextView textViewTotalPriceTitle) {
    this.rootView = rootView;
    this.layoutCartInfo = layoutCartInfo;
    this.seekBarAppliedDiscount = seekBarAppliedDiscount;
    this.textViewTotalPrice = textViewTotalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the card itself comes back and is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartFooterBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    // The order is barrier_info, divider, image_view_info, layout_cart_info, the seek bar, then
    // three texts. If everything up to image_view_info exists but layout_cart_info does not, the
    // message names layout_cart_info and the nested bind never runs.
    missingId: {
      id = R.id.barrier_info;
      Barrier barrierInfo = rootView.findViewById(id);
      if (barrierInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view_info;
      ImageView imageViewInfo = rootView.findViewById(id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.layout_cart_info;
      // Looked up as View because the next step gives it to the nested holder's own bind.
      View layoutCartInfo = rootView.findViewById(id);
      if (layoutCartInfo == null) {
        break missingId;
      }
      // Runs only after the section is found and before the seek bar is searched. An exception
      // thrown inside it skips the remaining lookups and does not reach the missing-view message
      // below.
      LayoutCartInfoBinding binding_layoutCartInfo = LayoutCartInfoBinding.bind(layoutCartInfo);

      id = R.id.seek_bar_applied_discount;
      // The assignment casts to SeekBar. A view with this id of another type throws
      // ClassCastException.
      SeekBar seekBarAppliedDiscount = rootView.findViewById(id);
      if (seekBarAppliedDiscount == null) {
        break missingId;
      }

      id = R.id.text_view_info;
      TextView textViewInfo = rootView.findViewById(id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.text_view_total_price;
      TextView textViewTotalPrice = rootView.findViewById(id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.text_view_total_price_title;
      TextView textViewTotalPriceTitle = rootView.findViewById(id);
      if (textViewTotalPriceTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException after every
      // lookup succeeds.
      return new ItemCartFooterBinding((MaterialCardView) rootView, barrierInfo, divider,
          imageViewInfo, binding_layoutCartInfo, seekBarAppliedDiscount, textViewInfo,
          textViewTotalPrice, textViewTotalPriceTitle);
    }
    // id holds the last id assigned, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
