/*
 * Binds onboarding__item_demo_product, a RelativeLayout root holding one ImageView under the ID
 * imageView. It follows the same routes as the other bindings: inflate the layout, optionally into
 * a parent, or bind an existing root. A missing image ends in a NullPointerException, and a root
 * of another type ends in a ClassCastException.
 */
package ru.evsarix.evsarix.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class OnboardingItemDemoProductBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  public OnboardingItemDemoProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemDemoProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemDemoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item's own root; attaching happens next only
    // on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding__item_demo_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemDemoProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; the ID name matches the one used by the brand item, but it is searched
      // only under this item's root.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new OnboardingItemDemoProductBinding((RelativeLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
