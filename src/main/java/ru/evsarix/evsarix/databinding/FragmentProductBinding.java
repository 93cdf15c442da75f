/*
 * Gives typed access to the product screen's views: the add-to-cart button, the content group, the
 * progress bar and the Epoxy list. The inflate methods build the layout and pass its root to bind.
 * bind finds each required child, stops at the first absent one, and otherwise hands them all to
 * the constructor; getRoot returns the top ConstraintLayout.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

public final class FragmentProductBinding implements ViewBinding {

	public final ConstraintLayout rootView;
	public final MaterialButton buttonAddToCart;
	public final Group groupContent;
	public final ProgressBar progressBar;
	public final EpoxyRecyclerView recyclerView;

	public FragmentProductBinding(ConstraintLayout rootView, MaterialButton buttonAddToCart, Group groupContent,
			ProgressBar progressBar, EpoxyRecyclerView recyclerView) {
		this.rootView = rootView;
		this.buttonAddToCart = buttonAddToCart;
		this.groupContent = groupContent;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentProductBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Passing parent lets the inflater size the root for it, but attaching is done by the
		// addView below, so parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_product, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentProductBinding bind(View rootView) {
		int id;
		// Each id is stored before its lookup, so a break leaves id naming the first absent view,
		// checked in the order below.
		missingId: {
			id = R.id.buttonAddToCart;
			MaterialButton buttonAddToCart = (MaterialButton) rootView.findViewById(id);
			if (buttonAddToCart == null) {
				break missingId;
			}

			id = R.id.groupContent;
			Group groupContent = (Group) rootView.findViewById(id);
			if (groupContent == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.recyclerView;
			EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView.findViewById(id);
			if (recyclerView == null) {
				break missingId;
			}

			// The root is cast only after all lookups succeed; a root of another type throws
			// ClassCastException, not the missing-view error.
			return new FragmentProductBinding((ConstraintLayout) rootView, buttonAddToCart,
					groupContent, progressBar, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		// Failure is reported as a NullPointerException naming the resource, for example
		// "ru.evsarix.evsarix:id/progressBar".
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
