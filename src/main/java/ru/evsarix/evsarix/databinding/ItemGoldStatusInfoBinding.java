/*
 * Binds item_gold_status_info, a MaterialCardView with one required text view. bind throws a
 * NullPointerException naming textViewGoldStatusInfo if it is absent, and otherwise wraps the
 * card, which getRoot returns.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGoldStatusInfoBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ItemGoldStatusInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textViewGoldStatusInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the third argument is fixed to false; the
    // attachToParent flag alone decides whether addView runs.
    View root = inflater.inflate(R.layout.item_gold_status_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldStatusInfoBinding bind(@NonNull View rootView) {
    int id = R.id.textViewGoldStatusInfo;
    TextView textViewGoldStatusInfo = rootView.findViewById(id);
    if (textViewGoldStatusInfo == null) {
      // The message uses the resource name rather than the raw integer, so it ends in
      // id/textViewGoldStatusInfo.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemGoldStatusInfoBinding((MaterialCardView) rootView, textViewGoldStatusInfo);
  }
}
