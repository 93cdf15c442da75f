/*
 * Wraps the FrameLayout root of R.layout.activity_main_loader, which needs no child lookups, so
 * bind only checks for null and casts.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainLoaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityMainLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLoaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this check rejects it with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new ActivityMainLoaderBinding((FrameLayout) rootView);
  }
}
