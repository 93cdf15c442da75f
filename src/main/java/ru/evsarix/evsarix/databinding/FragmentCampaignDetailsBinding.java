/*
 * Gives typed access to the fragment_campaign_details views: the app bar with its collapsing
 * toolbar, toolbar and header image, plus the progress bar and the campaign list. Both inflate
 * overloads inflate the layout and hand the root to bind. bind searches each view by id in a fixed
 * order and builds the binding only after all six are found. The first one missing aborts with a
 * NullPointerException carrying its resource name, so callers can use every field without null
 * checks.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.evsarix.evsarix.R;

public final class FragmentCampaignDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imageViewHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCampaign;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and called only from bind after all lookups succeed, so every field of a returned
   * binding is non-null.
   */
  private FragmentCampaignDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView imageViewHeader, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewCampaign, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.imageViewHeader = imageViewHeader;
    this.progressBar = progressBar;
    this.recyclerViewCampaign = recyclerViewCampaign;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout parameters. Attaching stays
    // false here and addView handles it below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_campaign_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so on a break id still holds the view that was not
    // found. If the header image is missing, for example, the exception names imageViewHeader, and
    // the progress bar and later views are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewHeader;
      ImageView imageViewHeader = rootView.findViewById(id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewCampaign;
      RecyclerView recyclerViewCampaign = rootView.findViewById(id);
      if (recyclerViewCampaign == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCampaignDetailsBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, imageViewHeader, progressBar, recyclerViewCampaign, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
