/*
 * Gives typed access to the fragment_gold_status layout: a CoordinatorLayout root with an app bar,
 * a collapsing toolbar, a toolbar, a progress bar, a recycler view and an expiration-date text.
 * inflate hands the new tree to bind, which finds the six children by id. bind throws if any child
 * is absent, so a holder it returns carries all six views.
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

public final class FragmentGoldStatusBinding implements ViewBinding {

	public final CoordinatorLayout rootView;
	public final AppBarLayout appBar;
	public final CollapsingToolbarLayout collapsingToolbar;
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	public final TextView textViewExpirationDate;
	public final Toolbar toolbar;

	public FragmentGoldStatusBinding(CoordinatorLayout rootView, AppBarLayout appBar,
			CollapsingToolbarLayout collapsingToolbar, ProgressBar progressBar, RecyclerView recyclerView,
			TextView textViewExpirationDate, Toolbar toolbar) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.collapsingToolbar = collapsingToolbar;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.textViewExpirationDate = textViewExpirationDate;
		this.toolbar = toolbar;
	}

	/**
	 * Returns the same CoordinatorLayout as the public rootView field, typed only as View.
	 */
	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentGoldStatusBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentGoldStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The root is inflated against parent for its layout parameters but attached only when
		// attachToParent is true. In that case parent must not be null.
		View root = inflater.inflate(R.layout.fragment_gold_status, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentGoldStatusBinding bind(View rootView) {
		// id always names the lookup in progress. After a break, the error message therefore gives
		// the first of the six views, in this order, that the layout lacks.
		int id;
		missingId: {
			id = R.id.appBar;
			// findViewById also matches the root itself or any deeper descendant with this id, not
			// just direct children.
			AppBarLayout appBar = rootView.findViewById(id);
			if (appBar == null) {
				break missingId;
			}

			id = R.id.collapsingToolbar;
			CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
			if (collapsingToolbar == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = rootView.findViewById(id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.recyclerView;
			RecyclerView recyclerView = rootView.findViewById(id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.textViewExpirationDate;
			TextView textViewExpirationDate = rootView.findViewById(id);
			if (textViewExpirationDate == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = rootView.findViewById(id);
			if (toolbar == null) {
				break missingId;
			}

			// The inflated root must be a CoordinatorLayout for this cast to succeed.
			return new FragmentGoldStatusBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
					progressBar, recyclerView, textViewExpirationDate, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
