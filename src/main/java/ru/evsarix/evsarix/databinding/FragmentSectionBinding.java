/*
 * Binds the views of the fragment_section layout: a CoordinatorLayout root holding an app bar, a
 * collapsing toolbar, header and scrim images, a progress bar, a recycler view and a toolbar.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each required child by ID and
 * throws as soon as one is absent. The resulting object holds final references, so each view is
 * resolved once and then reused through the binding.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSectionBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it receives to CoordinatorLayout, so a root of
     * another type fails with ClassCastException.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView headerImage;
    public final ImageView scrimImage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public FragmentSectionBinding(CoordinatorLayout root, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout rootView, ImageView headerImage, ImageView scrimImage, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerImage = headerImage;
        this.scrimImage = scrimImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Looks up the required children in a fixed order and stores each ID in id before its lookup,
     * so the failure message names the first view not found. For example, if app_bar is found but
     * collapsing_toolbar is not, id still holds R.id.collapsing_toolbar when control falls out of
     * the nested ifs, and that name goes into the exception.
     */
    public static FragmentSectionBinding bind(View view) {
        int id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.app_bar);
        if (appBar != null) {
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
            if (collapsingToolbar != null) {
                // The root is cast only after the first two lookups succeed. A child found under
                // the right ID but of another class fails at its own cast instead of reaching the
                // missing-view exception.
                CoordinatorLayout root = (CoordinatorLayout) view;
                id = R.id.image_view_header;
                ImageView headerImage = (ImageView) view.findViewById(R.id.image_view_header);
                if (headerImage != null) {
                    id = R.id.image_view_scrim;
                    ImageView scrimImage = (ImageView) view.findViewById(R.id.image_view_scrim);
                    if (scrimImage != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                        if (progressBar != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                            if (recyclerView != null) {
                                id = R.id.toolbar_section_with_image;
                                Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_section_with_image);
                                if (toolbar != null) {
                                    return new FragmentSectionBinding(root, appBar, collapsingToolbar, root, headerImage, scrimImage, progressBar, recyclerView, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentSectionBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters, then adds the
     * view by hand when attachToParent is true. bind therefore runs on a view that is already
     * inside the parent.
     */
    public static FragmentSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
