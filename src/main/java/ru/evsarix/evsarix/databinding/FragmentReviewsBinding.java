/*
 * Binds the fragment_reviews layout, a ConstraintLayout root holding a progress bar and the
 * reviews RecyclerView. bind casts the root first, then looks up both children. It either returns
 * the binding or throws a NullPointerException naming the first missing id.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code fragment_reviews} layout.
 */
public final class FragmentReviewsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerViewReviews;

    /**
     * constraintLayout is accepted but not assigned. bind passes the same view as both root and
     * constraintLayout.
     */
    public FragmentReviewsBinding(ConstraintLayout root,
            ConstraintLayout constraintLayout, ProgressBar progressBar,
            RecyclerView recyclerViewReviews) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerViewReviews = recyclerViewReviews;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentReviewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReviewsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReviewsBinding bind(View rootView) {
        // Cast before any lookup, so a root of another type fails with ClassCastException even
        // when both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id;
        missingId: {
            // The lookups use the snake_case ids progress_bar and recycler_view_reviews, while the
            // fields are camelCase. Renaming an id in the layout means changing it here as well.
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view_reviews;
            RecyclerView recyclerViewReviews = rootView.findViewById(id);
            if (recyclerViewReviews == null) {
                break missingId;
            }

            return new FragmentReviewsBinding((ConstraintLayout) rootView, constraintLayout,
                    progressBar, recyclerViewReviews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
