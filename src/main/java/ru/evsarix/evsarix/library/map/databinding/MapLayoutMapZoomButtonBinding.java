/*
 * Gives typed access to the map__layout_map_zoom_button layout: a LinearLayout root holding
 * zoom-in and zoom-out buttons. inflate hands the new tree to bind. bind looks up both buttons by
 * id and throws, naming the missing one, so a returned holder has both buttons.
 */
package ru.evsarix.evsarix.library.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.evsarix.evsarix.R;

public final class MapLayoutMapZoomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnZoomIn;

  @NonNull
  public final MaterialButton btnZoomOut;

  private MapLayoutMapZoomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnZoomIn, @NonNull MaterialButton btnZoomOut) {
    this.rootView = rootView;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLayoutMapZoomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayoutMapZoomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only. The explicit addView below attaches the root only
    // on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.map__layout_map_zoom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLayoutMapZoomButtonBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception names whichever of btnZoomIn or btnZoomOut is
    // checked first and found absent.
    missingId: {
      id = R.id.btnZoomIn;
      MaterialButton btnZoomIn = rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      MaterialButton btnZoomOut = rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      return new MapLayoutMapZoomButtonBinding((LinearLayout) rootView, btnZoomIn, btnZoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
