/*
 * Connects the layout_create_review view tree to typed Java references. Both inflate overloads
 * build the tree from the layout resource and pass its root to bind. A freshly inflated tree and
 * an existing one therefore go through the same checks. bind looks up four child IDs and throws on
 * the first that is absent; otherwise it returns an object holding the root ConstraintLayout and
 * the create-review button.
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

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCreateReviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonCreateReview;

    /**
     * Receives every view that bind verified, but only rootView and buttonCreateReview become
     * fields. The image view and the two text views must be fetched with findViewById on the root
     * if they are needed.
     */
    public LayoutCreateReviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonCreateReview,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView textViewTitle
    ) {
        this.rootView = rootView;
        this.buttonCreateReview = buttonCreateReview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCreateReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreateReviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The third argument is always false, so inflate returns the inflated root itself; a
        // non-null parent only supplies layout parameters. Attaching is done separately
        // afterwards, which needs a non-null parent whenever attachToParent is true.
        final var root = inflater.inflate(R.layout.layout_create_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreateReviewBinding bind(@NonNull View rootView) {
        // IDs are checked in a fixed order and the first absent one ends the search, so only that
        // ID is reported. For example, a tree lacking both imageView and textViewTitle fails
        // naming imageView.
        final int id_buttonCreateReview = R.id.buttonCreateReview;
        final var buttonCreateReview = (MaterialButton) rootView.findViewById(id_buttonCreateReview);
        if (buttonCreateReview != null) {
            final int id_imageView = R.id.imageView;
            final var imageView = (ImageView) rootView.findViewById(id_imageView);
            if (imageView != null) {
                final int id_textView = R.id.textView;
                final var textView = (TextView) rootView.findViewById(id_textView);
                if (textView != null) {
                    final int id_textViewTitle = R.id.textViewTitle;
                    final var textViewTitle = (TextView) rootView.findViewById(id_textViewTitle);
                    if (textViewTitle != null) {
                        // The cast demands a ConstraintLayout root; a root of another type that
                        // has all four children throws ClassCastException instead.
                        return new LayoutCreateReviewBinding(
                                (ConstraintLayout) rootView,
                                buttonCreateReview,
                                imageView,
                                textView,
                                textViewTitle
                        );
                    }
                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewTitle));
                }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textView));
            }
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_imageView));
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_buttonCreateReview));
    }
}
