/*
 * Binds the profile big-button layout, whose LinearLayout root holds an icon and a label. The
 * inflate overloads produce the root, and bind then finds the icon and text views inside it. If
 * either is absent, bind fails with a NullPointerException naming its id. rootLayout and rootView
 * refer to the same LinearLayout object.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutProfileBigButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textView;

  /**
   * bind passes the same LinearLayout object as both rootView and rootLayout.
   */
  public LayoutProfileBigButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ImageView imageViewIcon,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageViewIcon = imageViewIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBigButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBigButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout's own root even when a parent is given.
    View root = inflater.inflate(R.layout.layout_profile_big_button, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBigButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is reused as rootLayout with no lookup, so only the icon and the label can be
      // reported missing; a root that is not a LinearLayout throws ClassCastException here, before
      // any lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutProfileBigButtonBinding((LinearLayout) rootView, rootLayout, imageViewIcon,
          textView);
    }
    // id is whichever of R.id.imageViewIcon or R.id.textView failed, because each is assigned just
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
