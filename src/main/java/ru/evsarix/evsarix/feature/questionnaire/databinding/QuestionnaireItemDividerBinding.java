package ru.evsarix.evsarix.feature.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class with a method to bind the associated layout resource to a {@link View}.
 */
public final class QuestionnaireItemDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * This layout has no child views with IDs, so the binding holds only its root.
   */
  public QuestionnaireItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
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
  public static QuestionnaireItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static QuestionnaireItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; bind() only wraps the root, so no child lookups can fail here.
    View root = inflater.inflate(R.layout.questionnaire__item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} with this ViewBinding.
   */
  @NonNull
  public static QuestionnaireItemDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is a null root, which fails with the parameter name
    // instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuestionnaireItemDividerBinding(rootView);
  }
}
