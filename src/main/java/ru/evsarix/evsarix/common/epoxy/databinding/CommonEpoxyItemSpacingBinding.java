/*
 * Wraps the spacing item's inflated root, which is the binding's only view. inflate creates the
 * layout, and bind wraps a view that already exists.
 */
package ru.evsarix.evsarix.common.epoxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import ru.evsarix.evsarix.R;

/**
 * Binds the common_epoxy__item_spacing layout, a single View.
 */
public final class CommonEpoxyItemSpacingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonEpoxyItemSpacingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEpoxyItemSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEpoxyItemSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent with attachToRoot false, so the parent's layout params apply and
    // the returned view is the layout's own root. It is added to the parent by hand only when
    // asked.
    View root = inflater.inflate(R.layout.common_epoxy__item_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEpoxyItemSpacingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CommonEpoxyItemSpacingBinding(rootView);
  }
}
