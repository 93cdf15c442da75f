/*
 * Binds the info-text layout: a RelativeLayout root holding an icon and an info text. The inflate
 * overloads inflate the layout and hand the root to bind. bind finds the two children by
 * snake_case ids and throws a NullPointerException naming the first missing one. The returned
 * object keeps the root and both children.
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

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ViewInfoTextBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, matching the cast done in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewInfo;

  public ViewInfoTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent, if given, supplies layout params only.
    View root = inflater.inflate(R.layout.view_info_text, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The icon is looked up before the text, so it is named first if both are missing.
      id = R.id.image_view_icon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.text_view_info;
      TextView textViewInfo = rootView.findViewById(id);
      if (textViewInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewInfoTextBinding((RelativeLayout) rootView, imageViewIcon, textViewInfo);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
