/*
 * Binds item_gold_status_title, whose whole layout is a single TextView. bind casts the root and
 * uses it as both the root and the title, so no child lookup is made.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGoldStatusTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemGoldStatusTitleBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldStatusTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldStatusTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_gold_status_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldStatusTitleBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is rootView. A root
    // that is not a TextView then fails at the cast with ClassCastException rather than a
    // missing-view error.
    Objects.requireNonNull(rootView, "rootView");

    // The root view is the title text view itself.
    TextView titleView = (TextView) rootView;
    return new ItemGoldStatusTitleBinding(titleView, titleView);
  }
}
