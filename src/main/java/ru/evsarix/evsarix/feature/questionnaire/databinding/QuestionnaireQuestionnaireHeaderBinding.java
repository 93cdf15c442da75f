package ru.evsarix.evsarix.feature.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.feature.questionnaire.view.CollapsingMotionToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class with a method to bind the associated layout resource to a {@link View}.
 */
public final class QuestionnaireQuestionnaireHeaderBinding implements ViewBinding {
  @NonNull
  public final CollapsingMotionToolbar rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewSubtitle;

  /**
   * textViewTitle is required by bind() but not stored, so callers reach the title only through
   * rootView.
   */
  public QuestionnaireQuestionnaireHeaderBinding(@NonNull CollapsingMotionToolbar rootView,
      @NonNull ImageView imageViewClose, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.textViewSubtitle = textViewSubtitle;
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
  public static QuestionnaireQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static QuestionnaireQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind() receives the layout root itself; attachToParent
    // only decides the addView call made afterwards.
    View root = inflater.inflate(R.layout.questionnaire__questionnaire_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} with this ViewBinding.
   */
  @NonNull
  public static QuestionnaireQuestionnaireHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Close image, subtitle and title must all exist; a null lookup breaks out with id naming that
    // view.
    missingId: {
      id = R.id.image_view_close;
      ImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView textViewSubtitle = rootView.findViewById(id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a
      // CollapsingMotionToolbar.
      return new QuestionnaireQuestionnaireHeaderBinding((CollapsingMotionToolbar) rootView,
          imageViewClose, textViewSubtitle, textViewTitle);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
