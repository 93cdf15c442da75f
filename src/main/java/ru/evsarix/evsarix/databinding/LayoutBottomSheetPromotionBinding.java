/*
 * Binds the promotion bottom-sheet layout, exposing the progress bar and the list while requiring
 * a down image to be present. inflate builds the view tree, and bind checks imageViewDown,
 * progressBar and recyclerView in that order, throwing on the first one that is absent.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomSheetPromotionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * imageViewDown is accepted but not stored, so after binding only the root, the progress bar and
   * the list are reachable through fields.
   */
  public LayoutBottomSheetPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewDown, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies layout params only; any attaching happens through addView
    // afterwards.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is not kept as a field but is still required: a layout without imageViewDown
      // makes bind throw before the other lookups run.
      id = R.id.imageViewDown;
      ImageView imageViewDown = rootView.findViewById(id);
      if (imageViewDown == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutBottomSheetPromotionBinding((RelativeLayout) rootView, imageViewDown,
          progressBar, recyclerView);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
