/*
 * Inflates or wraps the item_campaign card layout and exposes its logo image and its title,
 * description, duration and location texts for filling in. bind requires eight ids: a barrier, two
 * icon images, the logo and the four texts. It throws at the first one absent; otherwise the card
 * root and five of those views become fields. The inflate overloads differ only in whether a
 * parent supplies layout params and whether the card is added to it.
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

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class ItemCampaignBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewCampaignLogo;

  @NonNull
  public final TextView textViewCampaignDescription;

  @NonNull
  public final TextView textViewCampaignDuration;

  @NonNull
  public final TextView textViewCampaignLocation;

  @NonNull
  public final TextView textViewCampaignTitle;

  /**
   * bind passes the found views in the same order it searched for them. The card root and the five
   * views listed as fields are stored.
   */
  public ItemCampaignBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierBottom, @NonNull ImageView imageViewCampaignDuration,
      @NonNull ImageView imageViewCampaignLocation, @NonNull ImageView imageViewCampaignLogo,
      @NonNull TextView textViewCampaignDescription, @NonNull TextView textViewCampaignDuration,
      @NonNull TextView textViewCampaignLocation, @NonNull TextView textViewCampaignTitle) {
    this.rootView = rootView;
    this.imageViewCampaignLogo = imageViewCampaignLogo;
    this.textViewCampaignDescription = textViewCampaignDescription;
    this.textViewCampaignDuration = textViewCampaignDuration;
    this.textViewCampaignLocation = textViewCampaignLocation;
    this.textViewCampaignTitle = textViewCampaignTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the card gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the card itself even when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_campaign, parent, false);
    if (attachToParent) {
      // The card is added after inflation, so with attachToParent true the binding still wraps the
      // card and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    // barrier_bottom is checked first and textViewCampaignTitle last. If the barrier and duration
    // icon exist but imageViewCampaignLocation does not, the exception names
    // imageViewCampaignLocation and the remaining five ids are never searched.
    missingId: {
      id = R.id.barrier_bottom;
      // The assignment casts the lookup. A view with this id that is not a Barrier throws
      // ClassCastException rather than the missing-view error.
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.imageViewCampaignDuration;
      ImageView imageViewCampaignDuration = rootView.findViewById(id);
      if (imageViewCampaignDuration == null) {
        break missingId;
      }

      id = R.id.imageViewCampaignLocation;
      ImageView imageViewCampaignLocation = rootView.findViewById(id);
      if (imageViewCampaignLocation == null) {
        break missingId;
      }

      id = R.id.imageViewCampaignLogo;
      ImageView imageViewCampaignLogo = rootView.findViewById(id);
      if (imageViewCampaignLogo == null) {
        break missingId;
      }

      id = R.id.textViewCampaignDescription;
      TextView textViewCampaignDescription = rootView.findViewById(id);
      if (textViewCampaignDescription == null) {
        break missingId;
      }

      id = R.id.textViewCampaignDuration;
      TextView textViewCampaignDuration = rootView.findViewById(id);
      if (textViewCampaignDuration == null) {
        break missingId;
      }

      id = R.id.textViewCampaignLocation;
      TextView textViewCampaignLocation = rootView.findViewById(id);
      if (textViewCampaignLocation == null) {
        break missingId;
      }

      id = R.id.textViewCampaignTitle;
      TextView textViewCampaignTitle = rootView.findViewById(id);
      if (textViewCampaignTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded by now. A root that is not a MaterialCardView fails this
      // cast with ClassCastException.
      return new ItemCampaignBinding((MaterialCardView) rootView, barrierBottom,
          imageViewCampaignDuration, imageViewCampaignLocation, imageViewCampaignLogo,
          textViewCampaignDescription, textViewCampaignDuration, textViewCampaignLocation,
          textViewCampaignTitle);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
