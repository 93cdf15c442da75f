/*
 * Binds the item_gold_collection layout, whose root is a MaterialCardView. inflate builds the
 * tree, and bind checks that six child views exist, in order, before it wraps the root. A missing
 * child ends in a NullPointerException that names it. A root of another type fails on the cast in
 * the final return.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGoldCollectionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ItemGoldCollectionBinding(@NonNull MaterialCardView rootView,
      @NonNull View collectionDivider, @NonNull Guideline guidelineHeaderBottom,
      @NonNull ImageView imageViewGoldCollectionLogo,
      @NonNull RecyclerView recyclerViewGoldCollectionItems,
      @NonNull TextView textViewGoldCollectionMore, @NonNull TextView textViewGoldCollectionName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view comes back detached even when parent is given, with layout params taken from
    // parent; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.item_gold_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldCollectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if that view is missing.
    int id;
    // Order decides the report. If both recyclerViewGoldCollectionItems and
    // textViewGoldCollectionName are absent, the block breaks at the former, so only its name
    // appears in the message.
    missingId: {
      id = R.id.collectionDivider;
      View collectionDivider = rootView.findViewById(id);
      if (collectionDivider == null) {
        break missingId;
      }

      // A Guideline draws nothing but is still required here: a layout without
      // guidelineHeaderBottom fails at this check.
      id = R.id.guidelineHeaderBottom;
      Guideline guidelineHeaderBottom = rootView.findViewById(id);
      if (guidelineHeaderBottom == null) {
        break missingId;
      }

      id = R.id.imageViewGoldCollectionLogo;
      ImageView imageViewGoldCollectionLogo = rootView.findViewById(id);
      if (imageViewGoldCollectionLogo == null) {
        break missingId;
      }

      id = R.id.recyclerViewGoldCollectionItems;
      RecyclerView recyclerViewGoldCollectionItems = rootView.findViewById(id);
      if (recyclerViewGoldCollectionItems == null) {
        break missingId;
      }

      id = R.id.textViewGoldCollectionMore;
      TextView textViewGoldCollectionMore = rootView.findViewById(id);
      if (textViewGoldCollectionMore == null) {
        break missingId;
      }

      id = R.id.textViewGoldCollectionName;
      TextView textViewGoldCollectionName = rootView.findViewById(id);
      if (textViewGoldCollectionName == null) {
        break missingId;
      }

      return new ItemGoldCollectionBinding((MaterialCardView) rootView, collectionDivider,
          guidelineHeaderBottom, imageViewGoldCollectionLogo, recyclerViewGoldCollectionItems,
          textViewGoldCollectionMore, textViewGoldCollectionName);
    }
    // getResourceName turns the int ID into its full resource name, so the message shows readable
    // text rather than a number. It throws Resources.NotFoundException itself if the ID is unknown
    // to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
