/*
 * Gives typed access to the profile screen: the app bar, the collapsing toolbar, the email text
 * and the nested content section, which is bound as its own FragmentProfileContentBinding. Inflate
 * builds the layout and calls bind. bind checks each required child in turn, casts the root to
 * CoordinatorLayout and returns the binding, or throws naming the first absent id.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.evsarix.evsarix.R;

public final class FragmentProfileBinding implements ViewBinding {

	public final CoordinatorLayout rootView;
	public final AppBarLayout appBar;
	public final CollapsingToolbarLayout collapsingToolbar;
	public final FragmentProfileContentBinding layoutContent;
	public final TextView textViewEmail;

	public FragmentProfileBinding(CoordinatorLayout rootView, AppBarLayout appBar,
			CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
			FragmentProfileContentBinding layoutContent, NestedScrollView scrollView, TextView textViewEmail) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.collapsingToolbar = collapsingToolbar;
		this.layoutContent = layoutContent;
		this.textViewEmail = textViewEmail;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentProfileBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The inflater gets parent only for layout params; the root is attached by the addView
		// below, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_profile, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentProfileBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.app_bar;
			AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
			if (appBarLayout == null) {
				break missingId;
			}

			id = R.id.collapsing_toolbar;
			CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView
					.findViewById(id);
			if (collapsingToolbar == null) {
				break missingId;
			}

			// This cast runs before the content lookup, so a root that is not a CoordinatorLayout
			// throws ClassCastException even when later views would also be absent.
			CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

			id = R.id.layout_content;
			View layoutContent = rootView.findViewById(id);
			if (layoutContent == null) {
				break missingId;
			}
			// The nested bind checks the content section's own children and throws its own
			// exception naming the inner id, so a failure there never reaches the message below.
			FragmentProfileContentBinding layoutContentBinding = FragmentProfileContentBinding
					.bind(layoutContent);

			id = R.id.scroll_view;
			NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.text_view_email;
			TextView textViewEmail = (TextView) rootView.findViewById(id);
			if (textViewEmail == null) {
				break missingId;
			}

			return new FragmentProfileBinding(coordinator, appBarLayout, collapsingToolbar,
					coordinator, layoutContentBinding, scrollView, textViewEmail);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
