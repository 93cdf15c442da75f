/*
 * Gives typed access to the pickup-point details layout. Either inflate overload inflates the
 * layout resource and hands its root to bind. bind checks that six child views with known ids are
 * present and throws a NullPointerException naming the first one that is absent. The finished
 * object holds only the root view, which getRoot returns to be added to a hierarchy or used as
 * screen content.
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

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.PickupPointLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutPickupPointDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes every view that bind looked up, though only rootView is assigned to a field.
   */
  public LayoutPickupPointDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSelectPickupPoint, @NonNull View divider,
      @NonNull Group groupLocation, @NonNull PickupPointLayout pickupPointLayout,
      @NonNull TextView textViewPickupLocation, @NonNull TextView textViewPickupLocationTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickupPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickupPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving any adding to the lines below.
    View root = inflater.inflate(R.layout.layout_pickup_point_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickupPointDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, with id still holding that view's
      // id; if divider is absent, id equals R.id.divider when the break happens.
      id = R.id.buttonSelectPickupPoint;
      MaterialButton buttonSelectPickupPoint = rootView.findViewById(id);
      if (buttonSelectPickupPoint == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupLocation;
      Group groupLocation = rootView.findViewById(id);
      if (groupLocation == null) {
        break missingId;
      }

      id = R.id.pickupPointLayout;
      PickupPointLayout pickupPointLayout = rootView.findViewById(id);
      if (pickupPointLayout == null) {
        break missingId;
      }

      id = R.id.textViewPickupLocation;
      TextView textViewPickupLocation = rootView.findViewById(id);
      if (textViewPickupLocation == null) {
        break missingId;
      }

      id = R.id.textViewPickupLocationTitle;
      TextView textViewPickupLocationTitle = rootView.findViewById(id);
      if (textViewPickupLocationTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view message.
      return new LayoutPickupPointDetailsBinding((ConstraintLayout) rootView,
          buttonSelectPickupPoint, divider, groupLocation, pickupPointLayout,
          textViewPickupLocation, textViewPickupLocationTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
