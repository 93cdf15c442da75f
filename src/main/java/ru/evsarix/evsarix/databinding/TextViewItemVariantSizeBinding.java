/*
 * Binds a layout whose only view is a TextView root. bind does no lookups: it casts the root and
 * uses the same object both as the root and as the size text view. getRoot returns that TextView
 * with its own type.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class TextViewItemVariantSizeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * textViewSize is accepted but not stored; it is the same object as rootView.
   */
  public TextViewItemVariantSizeBinding(@NonNull TextView rootView,
      @NonNull TextView textViewSize) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Narrows the return type to TextView, so callers can set text without a cast.
    return rootView;
  }

  @NonNull
  public static TextViewItemVariantSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewItemVariantSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view_item_variant_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewItemVariantSizeBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since @NonNull is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the size view; a root that is not a TextView throws ClassCastException
    // here.
    TextView textViewSize = (TextView) rootView;

    return new TextViewItemVariantSizeBinding((TextView) rootView, textViewSize);
  }
}
