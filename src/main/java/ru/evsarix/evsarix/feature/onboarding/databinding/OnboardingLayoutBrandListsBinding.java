/*
 * Binds onboarding__layout_brand_lists, a LinearLayout holding three RecyclerViews.
 * OnboardingFragmentBrandsBinding uses it as a nested binding, passing in the view it found under
 * R.id.layoutBrands. It can also be inflated on its own through the inflate overloads. bind
 * requires all three lists and throws a NullPointerException naming the first one missing.
 */
package ru.evsarix.evsarix.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class OnboardingLayoutBrandListsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three lists are exposed separately, each under the ID with the matching number.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  public OnboardingLayoutBrandListsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLayoutBrandListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLayoutBrandListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding__layout_brand_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLayoutBrandListsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lists are checked in order 1, 2, 3, so if both recyclerView2 and recyclerView3 are
      // missing, the message names recyclerView2.
      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      // When this runs from the brands fragment binding, the included layoutBrands view must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new OnboardingLayoutBrandListsBinding((LinearLayout) rootView, recyclerView1,
          recyclerView2, recyclerView3);
    }
    // The thrown exception reaches the caller of the outer bind when this binding is nested.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
