/*
 * Wraps the inflated price-details layout. It finds nine required child views by resource ID and
 * keeps the root plus three text views as public final fields. Either inflate overload inflates
 * the layout detached, optionally adds it to a parent, and hands the root to bind. bind does all
 * the lookups and constructs the binding. If any ID is absent, bind throws a NullPointerException
 * naming the first missing one, so the layout and this class must stay in step.
 */
package ru.evsarix.evsarix.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.feature.onboarding.view.OnboardingTooltipView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class with a method to bind the associated layout resource to a {@link View}.
 */
public final class OnboardingLayoutPriceDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPriceTotal;

  public OnboardingLayoutPriceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewEquals, @NonNull TextView textViewMinus,
      @NonNull TextView textViewPrice, @NonNull TextView textViewPriceTotal,
      @NonNull OnboardingTooltipView viewTooltipDiscount,
      @NonNull OnboardingTooltipView viewTooltipPrice,
      @NonNull OnboardingTooltipView viewTooltipPriceTotal) {
    this.rootView = rootView;
    this.textViewDiscount = textViewDiscount;
    this.textViewPrice = textViewPrice;
    this.textViewPriceTotal = textViewPriceTotal;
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
  public static OnboardingLayoutPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout params are not applied, and the view comes back
    // unattached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static OnboardingLayoutPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the layout's own root rather than
    // parent; parent only supplies layout params, and the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.onboarding__layout_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} with this ViewBinding.
   */
  @NonNull
  public static OnboardingLayoutPriceDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break out of the labelled block the code
    // below it knows which view was missing.
    int id;
    missingId: {
      id = R.id.barrierTop;
      // Lookups run in this fixed order and stop at the first miss: if both textViewPrice and
      // viewTooltipPrice were absent, only textViewPrice would be reported.
      Barrier barrierTop = rootView.findViewById(id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = rootView.findViewById(id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewEquals;
      TextView textViewEquals = rootView.findViewById(id);
      if (textViewEquals == null) {
        break missingId;
      }

      id = R.id.textViewMinus;
      TextView textViewMinus = rootView.findViewById(id);
      if (textViewMinus == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = rootView.findViewById(id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewPriceTotal;
      TextView textViewPriceTotal = rootView.findViewById(id);
      if (textViewPriceTotal == null) {
        break missingId;
      }

      id = R.id.viewTooltipDiscount;
      OnboardingTooltipView viewTooltipDiscount = rootView.findViewById(id);
      if (viewTooltipDiscount == null) {
        break missingId;
      }

      id = R.id.viewTooltipPrice;
      OnboardingTooltipView viewTooltipPrice = rootView.findViewById(id);
      if (viewTooltipPrice == null) {
        break missingId;
      }

      id = R.id.viewTooltipPriceTotal;
      OnboardingTooltipView viewTooltipPriceTotal = rootView.findViewById(id);
      if (viewTooltipPriceTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new OnboardingLayoutPriceDetailsBinding((ConstraintLayout) rootView, barrierTop,
          textViewDiscount, textViewEquals, textViewMinus, textViewPrice, textViewPriceTotal,
          viewTooltipDiscount, viewTooltipPrice, viewTooltipPriceTotal);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
