/*
 * Holds typed references to the view_review layout: a RelativeLayout root and eight child views,
 * covering the reviewer name, timestamp, content, pros, cons, a like icon with its count, and a
 * VectorRatingBar. Instances come from the inflate overloads, which inflate the layout and hand
 * its root to bind, or from bind directly on an existing root. bind searches the eight IDs in a
 * fixed order and either passes all of them to the constructor or throws on the first one missing.
 * Because bind casts the root, it must be a RelativeLayout.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.VectorRatingBar;

import androidx.viewbinding.ViewBinding;

public final class ViewReviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewLike;

  @NonNull
  public final TextView textViewLikesCount;

  @NonNull
  public final TextView textViewReviewCons;

  @NonNull
  public final TextView textViewReviewContent;

  @NonNull
  public final TextView textViewReviewPros;

  @NonNull
  public final TextView textViewReviewTimestamp;

  @NonNull
  public final TextView textViewReviewerName;

  @NonNull
  public final VectorRatingBar viewReviewRating;

  /**
   * Does no checks of its own; the guarantee that no field is null comes from bind, which only
   * calls this constructor after every lookup succeeded.
   */
  public ViewReviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewLike,
      @NonNull TextView textViewLikesCount, @NonNull TextView textViewReviewCons,
      @NonNull TextView textViewReviewContent, @NonNull TextView textViewReviewPros,
      @NonNull TextView textViewReviewTimestamp, @NonNull TextView textViewReviewerName,
      @NonNull VectorRatingBar viewReviewRating) {
    this.rootView = rootView;
    this.imageViewLike = imageViewLike;
    this.textViewLikesCount = textViewLikesCount;
    this.textViewReviewCons = textViewReviewCons;
    this.textViewReviewContent = textViewReviewContent;
    this.textViewReviewPros = textViewReviewPros;
    this.textViewReviewTimestamp = textViewReviewTimestamp;
    this.textViewReviewerName = textViewReviewerName;
    this.viewReviewRating = viewReviewRating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own view, then attaches it separately
    // if asked, while the parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.view_review, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which missing ID is reported. The search runs from imageViewLike to
    // viewReviewRating, so if both textViewReviewCons and viewReviewRating are absent, only
    // textViewReviewCons appears in the message.
    missingId: {
      id = R.id.imageViewLike;
      ImageView imageViewLike = rootView.findViewById(id);
      if (imageViewLike == null) {
        break missingId;
      }

      id = R.id.textViewLikesCount;
      TextView textViewLikesCount = rootView.findViewById(id);
      if (textViewLikesCount == null) {
        break missingId;
      }

      id = R.id.textViewReviewCons;
      TextView textViewReviewCons = rootView.findViewById(id);
      if (textViewReviewCons == null) {
        break missingId;
      }

      id = R.id.textViewReviewContent;
      TextView textViewReviewContent = rootView.findViewById(id);
      if (textViewReviewContent == null) {
        break missingId;
      }

      id = R.id.textViewReviewPros;
      TextView textViewReviewPros = rootView.findViewById(id);
      if (textViewReviewPros == null) {
        break missingId;
      }

      id = R.id.textViewReviewTimestamp;
      TextView textViewReviewTimestamp = rootView.findViewById(id);
      if (textViewReviewTimestamp == null) {
        break missingId;
      }

      id = R.id.textViewReviewerName;
      TextView textViewReviewerName = rootView.findViewById(id);
      if (textViewReviewerName == null) {
        break missingId;
      }

      id = R.id.viewReviewRating;
      VectorRatingBar viewReviewRating = rootView.findViewById(id);
      if (viewReviewRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a RelativeLayout,
      // for example a child of this layout instead of its root.
      return new ViewReviewBinding((RelativeLayout) rootView, imageViewLike, textViewLikesCount,
          textViewReviewCons, textViewReviewContent, textViewReviewPros, textViewReviewTimestamp,
          textViewReviewerName, viewReviewRating);
    }
    // The message carries the resource name of the ID held in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
