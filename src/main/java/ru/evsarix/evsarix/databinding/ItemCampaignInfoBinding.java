/*
 * Inflates or wraps the item_campaign_info layout, checking that it contains the info logo image
 * and the info description text before keeping its ConstraintLayout root. Both inflate overloads
 * end in bind. bind throws, naming the first of the two ids it cannot find.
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

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class ItemCampaignInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCampaignInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewInfoLogo, @NonNull TextView textViewInfoDescription) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root that bind needs, with
    // the parent's layout params applied when a parent is given.
    View root = inflater.inflate(R.layout.item_campaign_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignInfoBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    // There are only two lookups. If the logo is present but the description is not, id ends as
    // textViewInfoDescription and the message reports that name.
    missingId: {
      id = R.id.imageViewInfoLogo;
      ImageView imageViewInfoLogo = rootView.findViewById(id);
      if (imageViewInfoLogo == null) {
        break missingId;
      }

      id = R.id.textViewInfoDescription;
      TextView textViewInfoDescription = rootView.findViewById(id);
      if (textViewInfoDescription == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new ItemCampaignInfoBinding((ConstraintLayout) rootView, imageViewInfoLogo,
          textViewInfoDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
