/*
 * Binds the campaign-details action button layout, exposing the root constraint layout a second
 * time as layout, plus the icon and the action text. bind casts the root first, then requires
 * imageViewDisclosure, imageViewIcon and textViewAction in that order, throwing for the first one
 * missing.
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

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCampaignDetailsActionButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewAction;

  /**
   * imageViewDisclosure is checked by bind but not kept, so it cannot be reached from the binding.
   */
  public LayoutCampaignDetailsActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView imageViewDisclosure,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewAction) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageViewIcon = imageViewIcon;
    this.textViewAction = textViewAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignDetailsActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignDetailsActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_campaign_details_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignDetailsActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any id is checked, and id is never read on that path.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.imageViewDisclosure;
      ImageView imageViewDisclosure = rootView.findViewById(id);
      if (imageViewDisclosure == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewAction;
      TextView textViewAction = rootView.findViewById(id);
      if (textViewAction == null) {
        break missingId;
      }

      return new LayoutCampaignDetailsActionButtonBinding((ConstraintLayout) rootView, layout,
          imageViewDisclosure, imageViewIcon, textViewAction);
    }
    // id holds the last resource looked up, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
