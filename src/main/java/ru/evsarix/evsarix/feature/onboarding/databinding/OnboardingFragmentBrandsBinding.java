/*
 * Binds the onboarding__fragment_brands screen: two buttons plus two included sub-layouts, each
 * wrapped in its own binding so their children are reachable through layoutBrands and
 * layoutHeader. bind first checks the buttons and two guidelines. It then finds each included view
 * by ID and hands it to that sub-binding's bind, which applies its own lookups and root cast. A
 * missing view at either level ends in a NullPointerException naming it. The outer root must be a
 * ConstraintLayout.
 */
package ru.evsarix.evsarix.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class OnboardingFragmentBrandsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAlreadyHasAccount;

  @NonNull
  public final MaterialButton buttonContinue;

  /**
   * A nested binding whose root is the view found under R.id.layoutBrands, giving access to its
   * three RecyclerViews.
   */
  @NonNull
  public final OnboardingLayoutBrandListsBinding layoutBrands;

  @NonNull
  public final OnboardingLayoutBrandsHeaderBinding layoutHeader;

  public OnboardingFragmentBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAlreadyHasAccount, @NonNull MaterialButton buttonContinue,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull OnboardingLayoutBrandListsBinding layoutBrands,
      @NonNull OnboardingLayoutBrandsHeaderBinding layoutHeader) {
    this.rootView = rootView;
    this.buttonAlreadyHasAccount = buttonAlreadyHasAccount;
    this.buttonContinue = buttonContinue;
    this.layoutBrands = layoutBrands;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so the returned root is always
    // the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.onboarding__fragment_brands, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBrandsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonAlreadyHasAccount;
      MaterialButton buttonAlreadyHasAccount = rootView.findViewById(id);
      if (buttonAlreadyHasAccount == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.layoutBrands;
      // The included view is fetched as a plain View. Its concrete type is enforced later by the
      // nested bind, which casts it to LinearLayout.
      View layoutBrands = rootView.findViewById(id);
      if (layoutBrands == null) {
        break missingId;
      }
      // Runs before layoutHeader is looked up, so a child missing inside the brand lists throws
      // from the nested bind and is reported even if layoutHeader is absent too.
      OnboardingLayoutBrandListsBinding binding_layoutBrands = OnboardingLayoutBrandListsBinding.bind(layoutBrands);

      id = R.id.layoutHeader;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header's own bind then requires textViewSubtitle and textViewTitle under this included
      // view.
      OnboardingLayoutBrandsHeaderBinding binding_layoutHeader = OnboardingLayoutBrandsHeaderBinding.bind(layoutHeader);

      return new OnboardingFragmentBrandsBinding((ConstraintLayout) rootView,
          buttonAlreadyHasAccount, buttonContinue, guidelineEnd, guidelineStart,
          binding_layoutBrands, binding_layoutHeader);
    }
    // Only reached for IDs checked at this level; failures inside a nested bind throw from there
    // with that binding's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
