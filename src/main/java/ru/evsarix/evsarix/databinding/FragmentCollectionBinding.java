/*
 * Gives typed access to the fragment_collection views with the same shape as FragmentBrandBinding,
 * but for its own layout. The header comes from an included layout and is exposed as a
 * LayoutCollectionHeaderBinding. inflate builds the tree and calls bind. bind resolves the header,
 * progress bar, list and scroll view in that order, and returns a binding only when all are
 * present. Otherwise it throws with the first missing id's name.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

/**
 * Binding for fragment_collection with a FrameLayout root; the collection header is bound through its own binding.
 */
public final class FragmentCollectionBinding implements ViewBinding {

	public final FrameLayout rootView;
	public final LayoutCollectionHeaderBinding layoutHeader;
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	public final NestedScrollView scrollView;

	/**
	 * Public and unchecked, so a binding built here directly, instead of through bind, may hold
	 * null views.
	 */
	public FragmentCollectionBinding(FrameLayout rootView, LayoutCollectionHeaderBinding layoutHeader, ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView scrollView) {
		this.rootView = rootView;
		this.layoutHeader = layoutHeader;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.scrollView = scrollView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentCollectionBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The parent gives layout parameters, while addView below attaches by hand. A null parent
		// with attachToParent true throws there.
		View root = inflater.inflate(R.layout.fragment_collection, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentCollectionBinding bind(View rootView) {
		int id;
		missingId: {
			// The header view is found by id and wrapped through
			// LayoutCollectionHeaderBinding.bind before later lookups. Because id is set before
			// each search, a missing header is reported as layoutHeader and stops the remaining
			// lookups.
			id = R.id.layoutHeader;
			View layoutHeaderView = rootView.findViewById(id);
			if (layoutHeaderView == null) {
				break missingId;
			}
			LayoutCollectionHeaderBinding layoutHeader = LayoutCollectionHeaderBinding.bind(layoutHeaderView);

			id = R.id.progressBar;
			ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.recyclerView;
			RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.scrollView;
			NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
			if (scrollView == null) {
				break missingId;
			}

			return new FragmentCollectionBinding((FrameLayout) rootView, layoutHeader, progressBar, recyclerView, scrollView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
