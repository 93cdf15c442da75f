/*
 * Binds item_home_collection, a ConstraintLayout with a header guideline, a RecyclerView and two
 * text views. inflate turns the layout into views and hands the root to bind. bind checks the four
 * children in order and builds the binding only when all exist; otherwise it throws with the first
 * missing ID's name.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHeaderBottom, @NonNull RecyclerView recyclerViewItems,
      @NonNull TextView textViewCollectionName, @NonNull TextView textViewMore) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here even with a parent; attaching happens below, only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_home_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCollectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if that view is missing.
    int id;
    // Lookups run guideline, list, name, more. For example, with both text views absent, the error
    // names textViewCollectionName.
    missingId: {
      // The guideline is required like any visible child, so a layout without it fails at this
      // first check.
      id = R.id.guidelineHeaderBottom;
      Guideline guidelineHeaderBottom = rootView.findViewById(id);
      if (guidelineHeaderBottom == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = rootView.findViewById(id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.textViewCollectionName;
      TextView textViewCollectionName = rootView.findViewById(id);
      if (textViewCollectionName == null) {
        break missingId;
      }

      id = R.id.textViewMore;
      TextView textViewMore = rootView.findViewById(id);
      if (textViewMore == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child is found, so a root of the wrong
      // type is reported by ClassCastException, not a missing ID.
      return new ItemHomeCollectionBinding((ConstraintLayout) rootView, guidelineHeaderBottom,
          recyclerViewItems, textViewCollectionName, textViewMore);
    }
    // The ID's resource name is looked up through the root view's Resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
