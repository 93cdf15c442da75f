/*
 * Binds the button-text-indicator layout, which is inflated straight into a caller's container
 * rather than into a new root. inflate adds the layout's views to the given parent and then binds
 * that parent. As a result, rootView is the caller's container and the lookups search its whole
 * subtree. bind requires a barrier, two images and three text views, checked in that order.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutButtonTextIndicatorBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container was passed to inflate or bind, not a
   * layout-specific root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewStart;

  @NonNull
  public final TextView textViewIndicator;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The barrier is required by bind but not stored.
   */
  public LayoutButtonTextIndicatorBinding(@NonNull View rootView, @NonNull Barrier barrierEnd,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewStart,
      @NonNull TextView textViewIndicator, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewStart = imageViewStart;
    this.textViewIndicator = textViewIndicator;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonTextIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException naming the parameter
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of
    // parent, and parent is what gets bound.
    inflater.inflate(R.layout.layout_button_text_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutButtonTextIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrierEnd;
      Barrier barrierEnd = rootView.findViewById(id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = rootView.findViewById(id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewStart;
      ImageView imageViewStart = rootView.findViewById(id);
      if (imageViewStart == null) {
        break missingId;
      }

      id = R.id.textViewIndicator;
      TextView textViewIndicator = rootView.findViewById(id);
      if (textViewIndicator == null) {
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

      return new LayoutButtonTextIndicatorBinding(rootView, barrierEnd, imageViewArrow,
          imageViewStart, textViewIndicator, textViewSubtitle, textViewTitle);
    }
    // Example: a parent holding every view except textViewSubtitle reaches here with id equal to
    // R.id.textViewSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
