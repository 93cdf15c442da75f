/*
 * Wraps the item_campaign_action_button layout. Its root is itself the CampaignDetailsButton, so
 * binding needs no child lookups. Inflation hands the root to bind, which only rejects null and
 * casts.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.CampaignDetailsButton;

public final class ItemCampaignActionButtonBinding implements ViewBinding {
  @NonNull
  public final CampaignDetailsButton rootView;

  public ItemCampaignActionButtonBinding(@NonNull CampaignDetailsButton rootView,
      @NonNull CampaignDetailsButton buttonAction) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campaign_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignActionButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is the only thing that keeps a null
    // root out of the holder. It throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button and the root are the same object. A root of any other type fails with
    // ClassCastException.
    CampaignDetailsButton buttonAction = (CampaignDetailsButton) rootView;

    return new ItemCampaignActionButtonBinding((CampaignDetailsButton) rootView, buttonAction);
  }
}
