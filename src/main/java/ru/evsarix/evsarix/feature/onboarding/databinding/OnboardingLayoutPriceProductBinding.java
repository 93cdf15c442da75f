package ru.evsarix.evsarix.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class with a method to bind the associated layout resource to a {@link View}.
 */
public final class OnboardingLayoutPriceProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OnboardingLayoutPriceDetailsBinding layoutDetails;

  @NonNull
  public final DiscreteScrollView recyclerView;

  public OnboardingLayoutPriceProductBinding(@NonNull LinearLayout rootView,
      @NonNull OnboardingLayoutPriceDetailsBinding layoutDetails,
      @NonNull DiscreteScrollView recyclerView) {
    this.rootView = rootView;
    this.layoutDetails = layoutDetails;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static OnboardingLayoutPriceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static OnboardingLayoutPriceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind() receives the layout root itself; attachToParent
    // only decides the addView call made afterwards.
    View root = inflater.inflate(R.layout.onboarding__layout_price_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} with this ViewBinding.
   */
  @NonNull
  public static OnboardingLayoutPriceProductBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming the view that was not found; the constructor
    // runs only after both lookups succeed.
    missingId: {
      id = R.id.layoutDetails;
      View layoutDetails = rootView.findViewById(id);
      if (layoutDetails == null) {
        break missingId;
      }
      // The nested binding runs its own checks and throws its own NullPointerException naming the
      // missing child ID before the recycler view is looked up.
      OnboardingLayoutPriceDetailsBinding binding_layoutDetails = OnboardingLayoutPriceDetailsBinding.bind(layoutDetails);

      id = R.id.recyclerView;
      DiscreteScrollView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new OnboardingLayoutPriceProductBinding((LinearLayout) rootView,
          binding_layoutDetails, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
