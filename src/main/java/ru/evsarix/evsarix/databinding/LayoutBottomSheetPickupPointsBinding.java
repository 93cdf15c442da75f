/*
 * Binds the pickup-points bottom-sheet layout to typed view references, so callers reach the
 * toggle image, the list, the search field and two text views without their own lookups. Both
 * inflate overloads end in bind. bind looks up each required view under the root in a fixed order
 * and throws as soon as one is absent. Every field of a successful binding points into the same
 * inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.SearchView;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomSheetPickupPointsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewToggle;

  @NonNull
  public final RecyclerView recyclerViewPickupPoints;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewNoSearchResults;

  /**
   * Takes views that have already been found; bind checks each one against null before calling
   * this, and only five views plus the root are kept as fields.
   */
  public LayoutBottomSheetPickupPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewToggle, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView recyclerViewPickupPoints, @NonNull SearchView searchView,
      @NonNull TextView textViewAmount, @NonNull TextView textViewNoSearchResults) {
    this.rootView = rootView;
    this.imageViewToggle = imageViewToggle;
    this.recyclerViewPickupPoints = recyclerViewPickupPoints;
    this.searchView = searchView;
    this.textViewAmount = textViewAmount;
    this.textViewNoSearchResults = textViewNoSearchResults;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPickupPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPickupPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params; the addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_pickup_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPickupPointsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path while id still holds
    // the resource that was being searched for.
    missingId: {
      id = R.id.imageViewToggle;
      ImageView imageViewToggle = rootView.findViewById(id);
      if (imageViewToggle == null) {
        break missingId;
      }

      // The root itself is used as the relative layout argument; a root of another type fails here
      // with a ClassCastException rather than the missing-view error.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.recyclerViewPickupPoints;
      RecyclerView recyclerViewPickupPoints = rootView.findViewById(id);
      if (recyclerViewPickupPoints == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = rootView.findViewById(id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewNoSearchResults;
      TextView textViewNoSearchResults = rootView.findViewById(id);
      if (textViewNoSearchResults == null) {
        break missingId;
      }

      return new LayoutBottomSheetPickupPointsBinding((RelativeLayout) rootView, imageViewToggle,
          relativeLayout, recyclerViewPickupPoints, searchView, textViewAmount,
          textViewNoSearchResults);
    }
    // Example: if the toggle and the list are found but searchView is not, id equals
    // R.id.searchView here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
