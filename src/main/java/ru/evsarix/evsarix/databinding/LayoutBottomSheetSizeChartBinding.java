/*
 * Binds the size-chart bottom-sheet layout, giving typed access to a dismiss image, the chart
 * image and a progress bar under a RelativeLayout root. Every view that bind finds is stored. bind
 * checks the views in declaration order and throws a NullPointerException naming the first id it
 * cannot find.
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

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomSheetSizeChartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewDismiss;

  @NonNull
  public final ImageView imageViewSizeChart;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Every argument becomes a field; bind passes in views only after checking each one against
   * null.
   */
  public LayoutBottomSheetSizeChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewDismiss, @NonNull ImageView imageViewSizeChart,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageViewDismiss = imageViewDismiss;
    this.imageViewSizeChart = imageViewSizeChart;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetSizeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetSizeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_size_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetSizeChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids use underscores while the fields use camel case, so renaming a view in the
      // layout means changing the id constant here, not the field.
      id = R.id.image_view_dismiss;
      ImageView imageViewDismiss = rootView.findViewById(id);
      if (imageViewDismiss == null) {
        break missingId;
      }

      id = R.id.image_view_size_chart;
      ImageView imageViewSizeChart = rootView.findViewById(id);
      if (imageViewSizeChart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new LayoutBottomSheetSizeChartBinding((RelativeLayout) rootView, imageViewDismiss,
          imageViewSizeChart, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
