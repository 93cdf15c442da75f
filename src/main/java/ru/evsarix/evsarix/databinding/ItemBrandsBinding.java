/*
 * Inflates or wraps the item_brands layout and checks that it holds the toggle container, header
 * guideline, action image, brand list and action text before keeping its ConstraintLayout root.
 * Both inflate overloads end in bind. bind looks up each id in turn and either returns a holder or
 * throws, naming the first id it could not find.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class ItemBrandsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonToggle, @NonNull Guideline guidelineHeaderBottom,
      @NonNull ImageView imageViewAction, @NonNull RecyclerView recyclerViewBrands,
      @NonNull TextView textViewAction) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. That way the returned root is the layout's own
    // top view, which bind needs; attaching happens separately just below.
    View root = inflater.inflate(R.layout.item_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandsBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    // Checks run in the written order. Suppose buttonToggle and guidelineHeaderBottom are found
    // but imageViewAction is not: id still holds imageViewAction when the break runs, and the
    // recycler and text are never searched.
    missingId: {
      id = R.id.buttonToggle;
      // Assigning the lookup casts it to ConstraintLayout. A view with this id of another type
      // throws ClassCastException instead of being reported as missing.
      ConstraintLayout buttonToggle = rootView.findViewById(id);
      if (buttonToggle == null) {
        break missingId;
      }

      id = R.id.guidelineHeaderBottom;
      Guideline guidelineHeaderBottom = rootView.findViewById(id);
      if (guidelineHeaderBottom == null) {
        break missingId;
      }

      id = R.id.imageViewAction;
      ImageView imageViewAction = rootView.findViewById(id);
      if (imageViewAction == null) {
        break missingId;
      }

      id = R.id.recyclerViewBrands;
      RecyclerView recyclerViewBrands = rootView.findViewById(id);
      if (recyclerViewBrands == null) {
        break missingId;
      }

      id = R.id.textViewAction;
      TextView textViewAction = rootView.findViewById(id);
      if (textViewAction == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemBrandsBinding((ConstraintLayout) rootView, buttonToggle,
          guidelineHeaderBottom, imageViewAction, recyclerViewBrands, textViewAction);
    }
    // The numeric id is turned into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
