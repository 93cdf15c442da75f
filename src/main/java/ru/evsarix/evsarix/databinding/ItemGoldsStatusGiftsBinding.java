/*
 * Binds item_golds_status_gifts, a MaterialCardView containing one required RecyclerView. inflate
 * creates the views and passes the root to bind, which checks for recyclerViewGifts and wraps the
 * card, returned by getRoot.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGoldsStatusGiftsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ItemGoldsStatusGiftsBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerViewGifts) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldsStatusGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldsStatusGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here affects only the layout params; attaching waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.item_golds_status_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldsStatusGiftsBinding bind(@NonNull View rootView) {
    // There is one child, so a direct null check replaces the labeled block. A missing list throws
    // with its resource name.
    int id = R.id.recyclerViewGifts;
    RecyclerView recyclerViewGifts = rootView.findViewById(id);
    if (recyclerViewGifts == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a MaterialCardView.
    return new ItemGoldsStatusGiftsBinding((MaterialCardView) rootView, recyclerViewGifts);
  }
}
