/*
 * Wraps the item_campaign_group_header layout. Its single TextView root also serves as the group
 * title, so bind needs no lookups. Inflation passes the view to bind, which rejects null and casts
 * it.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class ItemCampaignGroupHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemCampaignGroupHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView groupTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campaign_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignGroupHeaderBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check alone keeps a null root out of the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title and the root are one object. A root of another type fails with ClassCastException.
    TextView groupTitle = (TextView) rootView;

    return new ItemCampaignGroupHeaderBinding((TextView) rootView, groupTitle);
  }
}
