/*
 * Wraps the questionnaire screen layout, rooted in a CoordinatorLayout, by finding its app bar,
 * continue button, header, progress bar and Epoxy list by resource ID. Inflation runs detached,
 * optionally adds the root to a parent, then calls bind, which does every lookup and builds the
 * binding. The header is itself bound through QuestionnaireQuestionnaireHeaderBinding.bind, so its
 * children are checked too. A missing ID anywhere surfaces as a NullPointerException naming it.
 */
package ru.evsarix.evsarix.feature.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class with a method to bind the associated layout resource to a {@link View}.
 */
public final class QuestionnaireFragmentQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton buttonContinue;

  /**
   * A nested binding rather than a raw view: the header's close icon and subtitle are reached
   * through its fields.
   */
  @NonNull
  public final QuestionnaireQuestionnaireHeaderBinding layoutHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * bind passes the same cast root view as both rootView and rootView1.
   */
  public QuestionnaireFragmentQuestionnaireBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton buttonContinue,
      @NonNull QuestionnaireQuestionnaireHeaderBinding layoutHeader,
      @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull CoordinatorLayout rootView1) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonContinue = buttonContinue;
    this.layoutHeader = layoutHeader;
    this.progressBar = progressBar;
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
  public static QuestionnaireFragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static QuestionnaireFragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root, not parent; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.questionnaire__fragment_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} with this ViewBinding.
   */
  @NonNull
  public static QuestionnaireFragmentQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Binds the header as soon as its root is found, before progress_bar and recycler_view are
      // checked; if a header child is missing, that bind throws first and names the header child.
      QuestionnaireQuestionnaireHeaderBinding binding_layoutHeader = QuestionnaireQuestionnaireHeaderBinding.bind(layoutHeader);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the same root as the first constructor argument; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      return new QuestionnaireFragmentQuestionnaireBinding((CoordinatorLayout) rootView, appBar,
          buttonContinue, binding_layoutHeader, progressBar, recyclerView, rootView1);
    }
    // Reached only after a break; id still holds the ID that was not found, e.g. R.id.progress_bar
    // if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
