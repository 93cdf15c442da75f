/*
 * Binds the selection-button layout by inflating it straight into a caller-supplied parent and
 * then looking up an icon, a title and a subtitle under that parent. There is no overload without
 * a parent and no attach flag. The parent itself becomes the binding's root. bind throws a
 * NullPointerException naming the first of the three ids it cannot find.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSelectionButtonBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view bind was given, the parent when called from
   * inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  public LayoutSelectionButtonBinding(@NonNull View rootView, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent at once.
    inflater.inflate(R.layout.layout_selection_button, parent);
    // bind searches parent's subtree, and findViewById returns the first match in that subtree, so
    // parent should hold no other views with these ids.
    return bind(parent);
  }

  @NonNull
  public static LayoutSelectionButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = rootView.findViewById(id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root.
      return new LayoutSelectionButtonBinding(rootView, imageViewIcon, textViewSubtitle,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
