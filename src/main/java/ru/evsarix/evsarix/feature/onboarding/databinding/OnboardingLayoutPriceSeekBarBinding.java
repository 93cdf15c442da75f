package ru.evsarix.evsarix.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.feature.onboarding.view.OnboardingTooltipView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class with a method to bind the associated layout resource to a {@link View}.
 */
public final class OnboardingLayoutPriceSeekBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final OnboardingTooltipView viewTooltip;

  public OnboardingLayoutPriceSeekBarBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBar, @NonNull OnboardingTooltipView viewTooltip) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.viewTooltip = viewTooltip;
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
  public static OnboardingLayoutPriceSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static OnboardingLayoutPriceSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind() receives the layout root itself; attachToParent
    // only decides the addView call made afterwards.
    View root = inflater.inflate(R.layout.onboarding__layout_price_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} with this ViewBinding.
   */
  @NonNull
  public static OnboardingLayoutPriceSeekBarBinding bind(@NonNull View rootView) {
    int id;
    // Both views must be found; a null lookup breaks out with id set, so the exception names the
    // view that was not found.
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.viewTooltip;
      OnboardingTooltipView viewTooltip = rootView.findViewById(id);
      if (viewTooltip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new OnboardingLayoutPriceSeekBarBinding((LinearLayout) rootView, seekBar, viewTooltip);
    }
    // Reached only through a break; resolving the ID to its resource name makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
