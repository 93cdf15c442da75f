/*
 * Binds the bottom sheet section of the main screen, either by inflating
 * R.layout.activity_main_bottom_sheet or by wrapping the view that ActivityMainBinding.bind finds
 * under layoutBottomSheet. bind checks that both TextIndicatorButtons and the title and
 * description TextViews exist under the root. It throws a NullPointerException naming the first
 * missing id.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.TextIndicatorButton;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout bottomSheetMain;

  public ActivityMainBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextIndicatorButton buttonPromoCodeCampaigns,
      @NonNull TextIndicatorButton buttonQrCodeCampaigns, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.bottomSheetMain = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than a missing-id error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.buttonPromoCodeCampaigns;
      TextIndicatorButton buttonPromoCodeCampaigns = rootView.findViewById(id);
      if (buttonPromoCodeCampaigns == null) {
        break missingId;
      }

      id = R.id.buttonQrCodeCampaigns;
      TextIndicatorButton buttonQrCodeCampaigns = rootView.findViewById(id);
      if (buttonQrCodeCampaigns == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ActivityMainBottomSheetBinding((ConstraintLayout) rootView, layout,
          buttonPromoCodeCampaigns, buttonQrCodeCampaigns, textViewDescription, textViewTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
