/*
 * Binds the item_gold_status_advantages layout, a MaterialCardView holding one required
 * RecyclerView. inflate creates the views, and bind confirms the list is present before it wraps
 * the card.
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

public final class ItemGoldStatusAdvantagesBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ItemGoldStatusAdvantagesBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerViewAdvantages) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldStatusAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldStatusAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_status_advantages, parent, false);
    // With attachToParent true, parent is dereferenced here, so a null parent then fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldStatusAdvantagesBinding bind(@NonNull View rootView) {
    // With a single child to check, a plain if takes the place of the labeled block used for
    // layouts with several children.
    int id = R.id.recyclerViewAdvantages;
    RecyclerView recyclerViewAdvantages = rootView.findViewById(id);
    if (recyclerViewAdvantages == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a MaterialCardView; any other root type fails with
    // ClassCastException.
    return new ItemGoldStatusAdvantagesBinding((MaterialCardView) rootView, recyclerViewAdvantages);
  }
}
