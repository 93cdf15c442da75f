/*
 * Holds typed references to the quantity picker layout's root, its two arrow images and its value
 * text. It gets them either by inflating that layout or by looking the children up in an already
 * inflated view. Both inflate overloads end in bind, which fails fast with the missing view's
 * resource name if any of the three children is absent.
 */
package ru.evsarix.evsarix.common.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class CommonViewsViewQuantityPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewDecrease;

  @NonNull
  public final ImageView imageViewIncrease;

  @NonNull
  public final TextView textViewValue;

  public CommonViewsViewQuantityPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewDecrease, @NonNull ImageView imageViewIncrease,
      @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.imageViewDecrease = imageViewDecrease;
    this.imageViewIncrease = imageViewIncrease;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewsViewQuantityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewsViewQuantityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because the inflater would otherwise return
    // the parent instead of the layout root; the parent still supplies the root's layout params.
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.common_views__view_quantity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewsViewQuantityPickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.image_view_decrease;
      ImageView imageViewDecrease = rootView.findViewById(id);
      if (imageViewDecrease == null) {
        break missingId;
      }

      id = R.id.image_view_increase;
      ImageView imageViewIncrease = rootView.findViewById(id);
      if (imageViewIncrease == null) {
        break missingId;
      }

      id = R.id.text_view_value;
      TextView textViewValue = rootView.findViewById(id);
      if (textViewValue == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new CommonViewsViewQuantityPickerBinding((ConstraintLayout) rootView, imageViewDecrease,
          imageViewIncrease, textViewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
