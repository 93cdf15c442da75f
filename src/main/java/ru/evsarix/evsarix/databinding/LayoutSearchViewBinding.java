/*
 * Binds the search-bar layout: an input field, a clear button, an icon and a progress bar, with an
 * end Barrier beside them. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds the five children by their snake_case resource ids and throws a NullPointerException
 * naming the first one missing. The barrier is checked for presence but not kept.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClearInput;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ProgressBar progressBarSearch;

  /**
   * barrierEnd is accepted from bind but no field is set from it.
   */
  public LayoutSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull ImageButton buttonClearInput,
      @NonNull EditText editTextSearch, @NonNull ImageView imageViewIcon,
      @NonNull ProgressBar progressBarSearch) {
    this.rootView = rootView;
    this.buttonClearInput = buttonClearInput;
    this.editTextSearch = editTextSearch;
    this.imageViewIcon = imageViewIcon;
    this.progressBarSearch = progressBarSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase, so renaming an id in the
      // layout requires changing the matching R.id reference in this method.
      id = R.id.barrier_end;
      Barrier barrierEnd = rootView.findViewById(id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.button_clear_input;
      ImageButton buttonClearInput = rootView.findViewById(id);
      if (buttonClearInput == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_search;
      ProgressBar progressBarSearch = rootView.findViewById(id);
      if (progressBarSearch == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LayoutSearchViewBinding((ConstraintLayout) rootView, barrierEnd, buttonClearInput,
          editTextSearch, imageViewIcon, progressBarSearch);
    }
    // id still holds the failed lookup, such as R.id.progress_bar_search if only the progress bar
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
