/*
 * Binds item_gold_status_info_card, whose root MaterialCardView also serves as the view called
 * root. inflate produces the view tree. bind checks, in order, an image and three text views, then
 * builds the binding. The first view not found is named in a NullPointerException.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGoldStatusInfoCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ItemGoldStatusInfoCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageViewGoldInfoCard, @NonNull MaterialCardView root,
      @NonNull TextView textViewGiftsToReceive, @NonNull TextView textViewGoldInfoCardSubtitle,
      @NonNull TextView textViewGoldInfoCardTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldStatusInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldStatusInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_status_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldStatusInfoCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if that view is missing.
    int id;
    // Each failed lookup jumps past the constructor call to the single throw after this block.
    missingId: {
      id = R.id.imageViewGoldInfoCard;
      ImageView imageViewGoldInfoCard = rootView.findViewById(id);
      if (imageViewGoldInfoCard == null) {
        break missingId;
      }

      // root is the same object as rootView, cast once. No lookup is made for it, so it can never
      // be the view reported missing.
      MaterialCardView root = (MaterialCardView) rootView;

      // textViewGiftsToReceive is checked before the subtitle and title, so a layout lacking all
      // three reports this one.
      id = R.id.textViewGiftsToReceive;
      TextView textViewGiftsToReceive = rootView.findViewById(id);
      if (textViewGiftsToReceive == null) {
        break missingId;
      }

      id = R.id.textViewGoldInfoCardSubtitle;
      TextView textViewGoldInfoCardSubtitle = rootView.findViewById(id);
      if (textViewGoldInfoCardSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewGoldInfoCardTitle;
      TextView textViewGoldInfoCardTitle = rootView.findViewById(id);
      if (textViewGoldInfoCardTitle == null) {
        break missingId;
      }

      // The card goes into the constructor twice, as rootView and as root.
      return new ItemGoldStatusInfoCardBinding((MaterialCardView) rootView, imageViewGoldInfoCard,
          root, textViewGiftsToReceive, textViewGoldInfoCardSubtitle, textViewGoldInfoCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
