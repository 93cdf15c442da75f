/*
 * Builds a typed holder for the fragment_home views: an app bar, a tab layout and a view pager.
 * inflate builds the tree and delegates to bind. bind looks each view up by id and throws, naming
 * the first one absent.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

/**
 * Binding for fragment_home with a LinearLayout root; all three child views are required.
 */
public final class FragmentHomeBinding implements ViewBinding {

	public final LinearLayout rootView;
	public final AppBarLayout appBar;
	public final TabLayout tabLayout;
	public final ViewPager viewPager;

	public FragmentHomeBinding(LinearLayout rootView, AppBarLayout appBar, TabLayout tabLayout, ViewPager viewPager) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentHomeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Parent supplies layout parameters only. Attaching happens below when asked, and then
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_home, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentHomeBinding bind(View rootView) {
		int id;
		// Lookups run in the order app bar, tab layout, view pager. id holds the current one so
		// the thrown message can name it.
		missingId: {
			id = R.id.appBar;
			// The cast throws ClassCastException if the view with this id has another type; the
			// root cast below likewise requires a LinearLayout.
			AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
			if (appBar == null) {
				break missingId;
			}

			id = R.id.tabLayout;
			TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
			if (tabLayout == null) {
				break missingId;
			}

			id = R.id.viewPager;
			ViewPager viewPager = (ViewPager) rootView.findViewById(id);
			if (viewPager == null) {
				break missingId;
			}

			return new FragmentHomeBinding((LinearLayout) rootView, appBar, tabLayout, viewPager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
