/*
 * Binds the promo-points bottom-sheet layout, giving callers typed access to the down-arrow image
 * and the address text. bind checks three ids in order and throws on the first one missing, and
 * inflate always routes through bind.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomSheetPromoPointsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView addressText;

  /**
   * Only downArrow and addressText are stored; the location image is required by bind but cannot
   * be reached afterwards.
   */
  public LayoutBottomSheetPromoPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downArrow, @NonNull ImageView locationImage,
      @NonNull TextView addressText) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPromoPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPromoPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView, so callers that attach
    // must supply the container.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_promo_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPromoPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDown;
      ImageView downArrow = rootView.findViewById(id);
      if (downArrow == null) {
        break missingId;
      }

      // The textViewLocation id must resolve to a view, or bind throws with this id; the view it
      // finds is taken as an ImageView.
      id = R.id.textViewLocation;
      ImageView locationImage = rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      return new LayoutBottomSheetPromoPointsBinding((RelativeLayout) rootView, downArrow,
          locationImage, addressText);
    }
    // id still names the lookup that failed, for example R.id.tvAddress when the arrow and
    // location views exist but the address text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
