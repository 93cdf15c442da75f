/*
 * Inflates or wraps the item_brand layout and checks that it holds an imageViewBrand image before
 * keeping the RelativeLayout root. Both inflate overloads end in bind. bind searches the tree for
 * the image and throws with the id's resource name when it is absent; otherwise it builds the
 * holder around the root.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemBrandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewBrand,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still takes layout params from parent but returns the
    // inflated view itself. The view is added by hand below only when asked, so bind always gets
    // the layout root and never the parent.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewBrand;
      ImageView imageViewBrand = rootView.findViewById(id);
      if (imageViewBrand == null) {
        break missingId;
      }

      // The root view is also passed as the root argument. A layout whose top element is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemBrandBinding((RelativeLayout) rootView, imageViewBrand, root);
    }
    // getResourceName gives the package:type/entry form of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
