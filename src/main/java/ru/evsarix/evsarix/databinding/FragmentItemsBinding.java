/*
 * Gives typed access to the fragment_items layout: a progress bar and a recycler view. inflate
 * hands the new tree to bind, which finds both by id or throws, naming the one missing.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

/**
 * Binding for fragment_items with a FrameLayout root; both child views are required.
 */
public final class FragmentItemsBinding implements ViewBinding {

	public final FrameLayout rootView;
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;

	public FragmentItemsBinding(FrameLayout rootView, ProgressBar progressBar, RecyclerView recyclerView) {
		this.rootView = rootView;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentItemsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentItemsBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Parent is used for layout parameters only. The root is attached below solely when
		// attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_items, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentItemsBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.progressBar;
			// These explicit casts throw ClassCastException if a view with the id has another
			// type.
			ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.recyclerView;
			RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
			if (recyclerView == null) {
				break missingId;
			}

			return new FragmentItemsBinding((FrameLayout) rootView, progressBar, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
