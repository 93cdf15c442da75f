/*
 * Gives typed access to the fragment_account views: the app bar, the collapsing toolbar and
 * toolbar, the title, the progress bar and the list. Both inflate overloads inflate the layout and
 * pass the result to bind. bind resolves every view by id and builds the binding only when none is
 * missing. A missing view ends in a NullPointerException that names its resource, so a binding
 * never carries a null view.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.evsarix.evsarix.R;

public final class FragmentAccountBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarAccount;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView textViewTitle;
    public final Toolbar toolbar;

    /**
     * The constructor is private, and bind calls it only after every lookup succeeded. Every
     * binding of this class therefore holds non-null views.
     */
    private FragmentAccountBinding(CoordinatorLayout rootView, AppBarLayout appBarAccount, CollapsingToolbarLayout collapsingToolbar, ProgressBar progressBar, RecyclerView recyclerView, TextView textViewTitle, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarAccount = appBarAccount;
        this.collapsingToolbar = collapsingToolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root gets layout parameters from it, while attaching stays
        // false and addView does it below. attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountBinding bind(View rootView) {
        int id;
        // id is set before each search, so when a lookup returns null the break carries that id
        // out of the block. It is turned into a resource name for the exception message; if only
        // toolbar is missing, the message names toolbar.
        missingId: {
            id = R.id.appBarAccount;
            AppBarLayout appBarAccount = rootView.findViewById(id);
            if (appBarAccount == null) break missingId;
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.textViewTitle;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) break missingId;
            // The root must itself be a CoordinatorLayout; any other root type throws
            // ClassCastException at this cast.
            return new FragmentAccountBinding((CoordinatorLayout) rootView, appBarAccount, collapsingToolbar, progressBar, recyclerView, textViewTitle, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
