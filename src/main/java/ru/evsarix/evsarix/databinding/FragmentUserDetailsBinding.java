/*
 * Binds the fragment_user_details layout: a CoordinatorLayout root with an app bar, a collapsing
 * toolbar, a toolbar, a nested scroll view, an email TextView and an included content block. The
 * content block is bound through FragmentUserDetailsContentBinding. bind resolves every required
 * view in order and throws naming the first one missing. The inflate methods inflate the layout
 * and then delegate to bind. Through the nested content binding, callers reach the form fields
 * without a second lookup pass.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUserDetailsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Binding for the block found under layoutContent; its own children are checked by that
     * class's bind method.
     */
    public final FragmentUserDetailsContentBinding content;
    public final NestedScrollView nestedScrollView;
    public final TextView emailText;
    public final Toolbar toolbar;

    public FragmentUserDetailsBinding(CoordinatorLayout root, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, FragmentUserDetailsContentBinding content, NestedScrollView nestedScrollView, TextView emailText, Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.content = content;
        this.nestedScrollView = nestedScrollView;
        this.emailText = emailText;
        this.toolbar = toolbar;
    }

    /**
     * id is updated before each lookup so that the exception names the first view that was not
     * found, as in the other bindings.
     */
    public static FragmentUserDetailsBinding bind(View view) {
        int id = R.id.appBarDetails;
        AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.appBarDetails);
        if (appBar != null) {
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsingToolbar);
            if (collapsingToolbar != null) {
                id = R.id.layoutContent;
                View contentView = view.findViewById(R.id.layoutContent);
                if (contentView != null) {
                    // The nested bind runs before the remaining outer lookups. If the content
                    // block lacks one of its own views, the exception comes from there and names
                    // that inner ID, even when nestedScrollView or the toolbar is also absent.
                    FragmentUserDetailsContentBinding content = FragmentUserDetailsContentBinding.bind(contentView);
                    id = R.id.nestedScrollView;
                    NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
                    if (nestedScrollView != null) {
                        id = R.id.textViewEmail;
                        TextView emailText = (TextView) view.findViewById(R.id.textViewEmail);
                        if (emailText != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                            if (toolbar != null) {
                                // The root cast to CoordinatorLayout comes last, after every child
                                // has been found.
                                return new FragmentUserDetailsBinding((CoordinatorLayout) view, appBar, collapsingToolbar, content, nestedScrollView, emailText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; id then holds the ID that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentUserDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentUserDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout parameters. The view is added by
        // hand only when attachToParent is true, before bind runs.
        View view = inflater.inflate(R.layout.fragment_user_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
