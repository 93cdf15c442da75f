/*
 * Binds the expandable-title layout: a LinearLayout root holding a title text and an expand icon.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds the icon and then
 * the title, throwing a NullPointerException with the resource name of the first one missing. The
 * returned object keeps the root and both children.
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

public final class TextViewExpandableTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewExpand;

  @NonNull
  public final TextView textViewTitle;

  public TextViewExpandableTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewExpand, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewExpand = imageViewExpand;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewExpandableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewExpandableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, when given, supplies layout params only.
    View root = inflater.inflate(R.layout.text_view_expandable_title, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewExpandableTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Icon is looked up before the title, so if both are missing the message names
      // imageViewExpand.
      id = R.id.imageViewExpand;
      ImageView imageViewExpand = rootView.findViewById(id);
      if (imageViewExpand == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new TextViewExpandableTitleBinding((LinearLayout) rootView, imageViewExpand,
          textViewTitle);
    }
    // Runs only after a break; id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
