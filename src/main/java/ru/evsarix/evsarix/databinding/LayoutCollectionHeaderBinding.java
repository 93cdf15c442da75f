/*
 * Binds the collection header layout, exposing the logo image and the description and name text
 * views under a ConstraintLayout root. bind requires barrierHeader, imageViewLogo,
 * textViewDescription and textViewName in that order and throws with the resource name of the
 * first missing id. inflate always ends in bind.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCollectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  /**
   * The header barrier is required by bind but not stored, so it cannot be reached from the
   * binding.
   */
  public LayoutCollectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHeader, @NonNull ImageView imageViewLogo,
      @NonNull TextView descriptionText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params on the root without attaching it; attaching
    // is left to addView when attachToParent is true and a parent is given.
    View root = inflater.inflate(R.layout.layout_collection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrierHeader;
      Barrier barrierHeader = rootView.findViewById(id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups pass, so a missing child is reported ahead
      // of a wrong root type.
      return new LayoutCollectionHeaderBinding((ConstraintLayout) rootView, barrierHeader,
          imageViewLogo, descriptionText, nameText);
    }
    // Example: with only the name text missing, id equals R.id.textViewName and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
