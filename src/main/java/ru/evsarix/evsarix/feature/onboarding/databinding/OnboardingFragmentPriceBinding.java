/*
 * Binds the onboarding__fragment_price screen: a continue button, a title, and two included
 * sub-layouts wrapped in their own bindings for the product area and the seek bar. bind checks the
 * button and two guidelines, then finds each included view by ID and passes it to the matching
 * nested binding's bind, and finally checks the title. Everything found is assembled into one
 * object, or a NullPointerException names the first missing ID at this level. The root must be a
 * ConstraintLayout.
 */
package ru.evsarix.evsarix.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class OnboardingFragmentPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  /**
   * A nested binding built from the view under R.id.layoutProduct; its fields come from that
   * class's own bind.
   */
  @NonNull
  public final OnboardingLayoutPriceProductBinding layoutProduct;

  /**
   * A nested binding built from the view under R.id.layoutSeekBar.
   */
  @NonNull
  public final OnboardingLayoutPriceSeekBarBinding layoutSeekBar;

  @NonNull
  public final TextView textViewTitle;

  public OnboardingFragmentPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart,
      @NonNull OnboardingLayoutPriceProductBinding layoutProduct,
      @NonNull OnboardingLayoutPriceSeekBarBinding layoutSeekBar,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.layoutProduct = layoutProduct;
    this.layoutSeekBar = layoutSeekBar;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.onboarding__fragment_price, parent, false);
    // A true attachToParent needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.layoutProduct;
      // Fetched as a plain View because the nested binding's bind decides what the included view
      // must contain.
      View layoutProduct = rootView.findViewById(id);
      if (layoutProduct == null) {
        break missingId;
      }
      // This runs before layoutSeekBar and textViewTitle are looked up. Anything the nested bind
      // throws is not caught here, so it ends this bind before the later checks.
      OnboardingLayoutPriceProductBinding binding_layoutProduct = OnboardingLayoutPriceProductBinding.bind(layoutProduct);

      id = R.id.layoutSeekBar;
      View layoutSeekBar = rootView.findViewById(id);
      if (layoutSeekBar == null) {
        break missingId;
      }
      // Same delegation for the seek bar include, likewise ahead of the textViewTitle check.
      OnboardingLayoutPriceSeekBarBinding binding_layoutSeekBar = OnboardingLayoutPriceSeekBarBinding.bind(layoutSeekBar);

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The guidelines are passed along but are not stored by the constructor; only the button,
      // the two nested bindings and the title become fields.
      return new OnboardingFragmentPriceBinding((ConstraintLayout) rootView, buttonContinue,
          guidelineEnd, guidelineStart, binding_layoutProduct, binding_layoutSeekBar, textViewTitle);
    }
    // Names the missing ID; lookups inside the nested bindings report through their own bind
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
