/*
 * Binds the onboarding__fragment_gift screen, exposing its register and already-has-account
 * buttons and its title text. Callers either inflate the layout or pass an existing root to bind.
 * bind looks up six IDs in order, including two guidelines and a gift image that are required but
 * not kept as fields. It then builds the binding, or throws a NullPointerException naming the
 * first missing ID. The root is cast to ConstraintLayout.
 */
package ru.evsarix.evsarix.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class OnboardingFragmentGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAlreadyHasAccount;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Receives all six looked-up views from bind but keeps only the root, the two buttons and the
   * title as fields.
   */
  public OnboardingFragmentGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAlreadyHasAccount, @NonNull MaterialButton buttonRegister,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageViewGift, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAlreadyHasAccount = buttonAlreadyHasAccount;
    this.buttonRegister = buttonRegister;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the value passed to bind is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.onboarding__fragment_gift, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first view that was not found;
    // for example, a missing imageViewGift is reported even when textViewTitle is also missing.
    missingId: {
      id = R.id.buttonAlreadyHasAccount;
      MaterialButton buttonAlreadyHasAccount = rootView.findViewById(id);
      if (buttonAlreadyHasAccount == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      MaterialButton buttonRegister = rootView.findViewById(id);
      if (buttonRegister == null) {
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

      id = R.id.imageViewGift;
      ImageView imageViewGift = rootView.findViewById(id);
      if (imageViewGift == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, as when bind is pointed
      // at a child view.
      return new OnboardingFragmentGiftBinding((ConstraintLayout) rootView,
          buttonAlreadyHasAccount, buttonRegister, guidelineEnd, guidelineStart, imageViewGift,
          textViewTitle);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
