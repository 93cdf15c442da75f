/*
 * Gives typed access to the two views of fragment_campaign_list: a progress bar and the campaign
 * list. inflate builds the layout and passes it to bind. bind finds both views by id before
 * calling the private constructor. If either is absent it throws a NullPointerException naming
 * that id, so a returned binding has no null fields.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.evsarix.evsarix.R;

public final class FragmentCampaignListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCampaigns;

  private FragmentCampaignListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewCampaigns) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewCampaigns = recyclerViewCampaigns;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is done by addView below. That call
    // throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.fragment_campaign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view. If the
    // progress bar is missing, it is the one reported and the list is not searched. The root is
    // cast to FrameLayout only after both views are found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewCampaigns;
      RecyclerView recyclerViewCampaigns = rootView.findViewById(id);
      if (recyclerViewCampaigns == null) {
        break missingId;
      }

      return new FragmentCampaignListBinding((FrameLayout) rootView, progressBar,
          recyclerViewCampaigns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
