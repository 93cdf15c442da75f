/*
 * Gives typed access to the fragment_campaign_points_map views: the map view, the back, location
 * and zoom buttons, and a bottom sheet. The bottom sheet comes from an included layout and is
 * exposed as its own LayoutBottomSheetPromoPointsBinding. inflate builds the tree and calls bind.
 * bind looks up every view in order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first missing id, so no field is ever null.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.library.map.EvsarixMapView;
import ru.evsarix.evsarix.library.map.view.MapLocationButton;
import ru.evsarix.evsarix.library.map.view.MapZoomButton;

public final class FragmentCampaignPointsMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding, not the bottom sheet view; that view is reached through this
   * binding.
   */
  @NonNull
  public final LayoutBottomSheetPromoPointsBinding bottomSheet;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MapLocationButton btnMapLocation;

  @NonNull
  public final MapZoomButton btnMapZoom;

  @NonNull
  public final EvsarixMapView mapView;

  private FragmentCampaignPointsMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBottomSheetPromoPointsBinding bottomSheet, @NonNull MaterialButton btnBack,
      @NonNull MapLocationButton btnMapLocation, @NonNull MapZoomButton btnMapZoom,
      @NonNull EvsarixMapView mapView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.btnMapLocation = btnMapLocation;
    this.btnMapZoom = btnMapZoom;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignPointsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignPointsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters, and attaching happens only through addView below.
    // That throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.fragment_campaign_points_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignPointsMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so the id left after a break is the one whose view was absent.
    // The exception message reports it by resource name.
    missingId: {
      id = R.id.bottomSheet;
      View bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The bottom sheet is wrapped by its own binding class as soon as it is found, before the
      // buttons and map are searched.
      LayoutBottomSheetPromoPointsBinding binding_bottomSheet = LayoutBottomSheetPromoPointsBinding.bind(bottomSheet);

      id = R.id.btnBack;
      MaterialButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMapLocation;
      MapLocationButton btnMapLocation = rootView.findViewById(id);
      if (btnMapLocation == null) {
        break missingId;
      }

      id = R.id.btnMapZoom;
      MapZoomButton btnMapZoom = rootView.findViewById(id);
      if (btnMapZoom == null) {
        break missingId;
      }

      id = R.id.mapView;
      EvsarixMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only at the end; a root of another type throws
      // ClassCastException.
      return new FragmentCampaignPointsMapBinding((CoordinatorLayout) rootView, binding_bottomSheet,
          btnBack, btnMapLocation, btnMapZoom, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
