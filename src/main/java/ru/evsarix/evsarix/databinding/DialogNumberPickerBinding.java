/*
 * Binds a dialog layout that wraps one NumberPicker in a FrameLayout root. inflate builds it from
 * R.layout.dialog_number_picker, and bind casts the root and finds number_picker by id. If the
 * picker is absent, bind throws a NullPointerException with the id's name.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class DialogNumberPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The only child view the binding exposes; bind fails unless it exists.
   */
  @NonNull
  public final NumberPicker numberPicker;

  public DialogNumberPickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout, before the picker is searched
      // for.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.number_picker;
      NumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      return new DialogNumberPickerBinding((FrameLayout) rootView, rootLayout, numberPicker);
    }
    // Only reached through the break, so id is always R.id.number_picker here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
