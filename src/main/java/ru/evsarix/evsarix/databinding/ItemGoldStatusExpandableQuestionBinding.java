/*
 * Binds item_gold_status_expandable_question, a ConstraintLayout root containing a header layout,
 * a toggle image, question and answer texts and a divider. inflate turns the layout into views and
 * passes the root to bind. bind looks up the five children in sequence and builds the binding only
 * if all are found. getRoot returns the ConstraintLayout.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGoldStatusExpandableQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGoldStatusExpandableQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewToggle, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextView textViewGoldStatusAnswer, @NonNull TextView textViewGoldStatusQuestion,
      @NonNull View viewGoldStatusFaqDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldStatusExpandableQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so the returned view has no parent-derived layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldStatusExpandableQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_status_expandable_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldStatusExpandableQuestionBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if that view is missing.
    int id;
    // findViewById searches all descendants of rootView, not only direct children, so how deep a
    // child is nested in the layout does not matter.
    missingId: {
      id = R.id.imageViewToggle;
      ImageView imageViewToggle = rootView.findViewById(id);
      if (imageViewToggle == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // layoutHeader is a ConstraintLayout found by ID. The root, by contrast, comes from the
      // argument and is only cast.
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewGoldStatusAnswer;
      TextView textViewGoldStatusAnswer = rootView.findViewById(id);
      if (textViewGoldStatusAnswer == null) {
        break missingId;
      }

      id = R.id.textViewGoldStatusQuestion;
      TextView textViewGoldStatusQuestion = rootView.findViewById(id);
      if (textViewGoldStatusQuestion == null) {
        break missingId;
      }

      id = R.id.viewGoldStatusFaqDivider;
      View viewGoldStatusFaqDivider = rootView.findViewById(id);
      if (viewGoldStatusFaqDivider == null) {
        break missingId;
      }

      return new ItemGoldStatusExpandableQuestionBinding((ConstraintLayout) rootView, imageViewToggle,
          layoutHeader, textViewGoldStatusAnswer, textViewGoldStatusQuestion,
          viewGoldStatusFaqDivider);
    }
    // This line is reached only through a break; id then holds the last ID tried, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
