package ru.evsarix.evsarix.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class with a method to bind the associated layout resource to a {@link View}.
 */
public final class OnboardingViewTooltipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewPointer;

  @NonNull
  public final AppCompatTextView textView;

  public OnboardingViewTooltipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewPointer, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageViewPointer = imageViewPointer;
    this.textView = textView;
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
  public static OnboardingViewTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static OnboardingViewTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind() receives the layout root itself; attachToParent
    // only decides the addView call made afterwards.
    View root = inflater.inflate(R.layout.onboarding__view_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} with this ViewBinding.
   */
  @NonNull
  public static OnboardingViewTooltipBinding bind(@NonNull View rootView) {
    int id;
    // The pointer image is checked first, then the text; the first ID not found is the one
    // reported.
    missingId: {
      id = R.id.imageViewPointer;
      AppCompatImageView imageViewPointer = rootView.findViewById(id);
      if (imageViewPointer == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new OnboardingViewTooltipBinding((RelativeLayout) rootView, imageViewPointer,
          textView);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
