/*
 * Inflates or wraps the item_campaign_header layout and exposes the campaign icon and title, the
 * start and end duration texts, the conditions text, and a shops container with its text and
 * disclosure icon. bind requires twelve ids, including a barrier, a plain-View divider, a location
 * icon and a title text. It throws naming the first id absent; otherwise the ConstraintLayout root
 * and eight views become fields. Both inflate overloads end in bind.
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

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class ItemCampaignHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonShops;

  @NonNull
  public final ImageView imageViewCampaignIcon;

  @NonNull
  public final ImageView imageViewIconDisclosure;

  @NonNull
  public final TextView textViewCampaignTitle;

  @NonNull
  public final TextView textViewConditions;

  @NonNull
  public final TextView textViewDurationEnd;

  @NonNull
  public final TextView textViewDurationStart;

  @NonNull
  public final TextView textViewShops;

  /**
   * bind passes all twelve found views in its search order. The root and eight of them are stored
   * as fields.
   */
  public ItemCampaignHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout buttonShops, @NonNull View divider,
      @NonNull ImageView imageViewCampaignIcon, @NonNull ImageView imageViewIconDisclosure,
      @NonNull ImageView imageViewIconLocation, @NonNull TextView textViewCampaignTitle,
      @NonNull TextView textViewConditions, @NonNull TextView textViewDurationEnd,
      @NonNull TextView textViewDurationStart, @NonNull TextView textViewShops,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonShops = buttonShops;
    this.imageViewCampaignIcon = imageViewCampaignIcon;
    this.imageViewIconDisclosure = imageViewIconDisclosure;
    this.textViewCampaignTitle = textViewCampaignTitle;
    this.textViewConditions = textViewConditions;
    this.textViewDurationEnd = textViewDurationEnd;
    this.textViewDurationStart = textViewDurationStart;
    this.textViewShops = textViewShops;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the header root. Attaching is
    // done below only on request.
    View root = inflater.inflate(R.layout.item_campaign_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    // The search runs from barrierBottom to textViewTitle. If everything through divider is found
    // but imageViewCampaignIcon is missing, the message names imageViewCampaignIcon and the later
    // eight ids are not searched.
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.buttonShops;
      // The assignment casts the found view. A buttonShops that is not a ConstraintLayout throws
      // ClassCastException here instead of being reported as missing.
      ConstraintLayout buttonShops = rootView.findViewById(id);
      if (buttonShops == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any widget carrying this id satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewCampaignIcon;
      // The icon and disclosure lookups require ImageView types. The disclosure image is kept as a
      // field next to buttonShops.
      ImageView imageViewCampaignIcon = rootView.findViewById(id);
      if (imageViewCampaignIcon == null) {
        break missingId;
      }

      id = R.id.imageViewIconDisclosure;
      ImageView imageViewIconDisclosure = rootView.findViewById(id);
      if (imageViewIconDisclosure == null) {
        break missingId;
      }

      id = R.id.imageViewIconLocation;
      ImageView imageViewIconLocation = rootView.findViewById(id);
      if (imageViewIconLocation == null) {
        break missingId;
      }

      id = R.id.textViewCampaignTitle;
      TextView textViewCampaignTitle = rootView.findViewById(id);
      if (textViewCampaignTitle == null) {
        break missingId;
      }

      // The conditions text and both duration texts must be TextViews; each is searched only if
      // every earlier id was found.
      id = R.id.textViewConditions;
      TextView textViewConditions = rootView.findViewById(id);
      if (textViewConditions == null) {
        break missingId;
      }

      id = R.id.textViewDurationEnd;
      TextView textViewDurationEnd = rootView.findViewById(id);
      if (textViewDurationEnd == null) {
        break missingId;
      }

      id = R.id.textViewDurationStart;
      TextView textViewDurationStart = rootView.findViewById(id);
      if (textViewDurationStart == null) {
        break missingId;
      }

      id = R.id.textViewShops;
      TextView textViewShops = rootView.findViewById(id);
      if (textViewShops == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This cast is reached only when all twelve views exist. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemCampaignHeaderBinding((ConstraintLayout) rootView, barrierBottom,
          buttonShops, divider, imageViewCampaignIcon, imageViewIconDisclosure,
          imageViewIconLocation, textViewCampaignTitle, textViewConditions, textViewDurationEnd,
          textViewDurationStart, textViewShops, textViewTitle);
    }
    // The message carries the full resource name of the id that was last assigned, which is the
    // first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
