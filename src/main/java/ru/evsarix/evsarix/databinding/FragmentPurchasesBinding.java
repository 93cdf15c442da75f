/*
 * Gives typed access to the purchases list screen: a progress bar and a RecyclerView under a
 * RelativeLayout root. Inflate builds the layout and passes its root to bind, which returns the
 * binding when both children exist and otherwise throws naming the first absent id.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class FragmentPurchasesBinding implements ViewBinding {

	public final RelativeLayout rootView;
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;

	public FragmentPurchasesBinding(RelativeLayout rootView, ProgressBar progressBar, RecyclerView recyclerView) {
		this.rootView = rootView;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentPurchasesBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentPurchasesBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Passing attachToParent as true with a null parent fails at addView, since the inflater
		// itself never attaches the root.
		View root = inflater.inflate(R.layout.fragment_purchases, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentPurchasesBinding bind(View rootView) {
		int id;
		missingId: {
			// The progress bar is checked first, so if both views are absent only its id is
			// reported.
			id = R.id.progress_bar;
			ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
			if (recyclerView == null) {
				break missingId;
			}

			// A root that is not a RelativeLayout throws ClassCastException here.
			return new FragmentPurchasesBinding((RelativeLayout) rootView, progressBar, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
