/*
 * Binds the pickup points layout: a map view, back, location and zoom buttons, and a bottom sheet
 * section bound through LayoutBottomSheetPickupPointsBinding. Inflation goes through bind, which
 * looks views up under the root in order and throws a NullPointerException naming the first absent
 * id. The root must be a CoordinatorLayout, and coordinatorLayout is that same root object.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.library.map.EvsarixMapView;
import ru.evsarix.evsarix.library.map.view.MapLocationButton;
import ru.evsarix.evsarix.library.map.view.MapZoomButton;

import androidx.viewbinding.ViewBinding;

public final class ActivityPickupPointsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LayoutBottomSheetPickupPointsBinding bottomSheet;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MapLocationButton buttonMapLocation;

  @NonNull
  public final MapZoomButton buttonMapZoom;

  @NonNull
  public final EvsarixMapView pickupPointsMap;

  /**
   * Points at the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  public ActivityPickupPointsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBottomSheetPickupPointsBinding bottomSheet,
      @NonNull MaterialButton buttonBack, @NonNull MapLocationButton buttonMapLocation,
      @NonNull MapZoomButton buttonMapZoom, @NonNull EvsarixMapView pickupPointsMap,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonBack = buttonBack;
    this.buttonMapLocation = buttonMapLocation;
    this.buttonMapZoom = buttonMapZoom;
    this.pickupPointsMap = pickupPointsMap;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater sizes layout params for parent without
    // adding the view. attachToParent true then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pickup_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupPointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      View bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs before the buttons are looked up, so a view missing inside the sheet
      // is reported by that class before any missing button here.
      LayoutBottomSheetPickupPointsBinding binding_bottomSheet = LayoutBottomSheetPickupPointsBinding.bind(bottomSheet);

      id = R.id.buttonBack;
      MaterialButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonMapLocation;
      MapLocationButton buttonMapLocation = rootView.findViewById(id);
      if (buttonMapLocation == null) {
        break missingId;
      }

      id = R.id.buttonMapZoom;
      MapZoomButton buttonMapZoom = rootView.findViewById(id);
      if (buttonMapZoom == null) {
        break missingId;
      }

      id = R.id.pickupPointsMap;
      EvsarixMapView pickupPointsMap = rootView.findViewById(id);
      if (pickupPointsMap == null) {
        break missingId;
      }

      // This cast comes after every lookup, so a tree with all views present but a root that is
      // not a CoordinatorLayout fails with ClassCastException only at this point.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new ActivityPickupPointsBinding((CoordinatorLayout) rootView,
          binding_bottomSheet, buttonBack, buttonMapLocation, buttonMapZoom, pickupPointsMap,
          coordinatorLayout);
    }
    // For example, a tree that has bottomSheet and buttonBack but lacks buttonMapLocation leaves
    // the block with id set to R.id.buttonMapLocation, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
