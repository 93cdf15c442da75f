/*
 * Holds typed references to the views of R.layout.activity_main. The references come either from
 * inflating that layout through inflate or from wrapping an existing tree through bind. Both
 * inflate overloads end in bind, which looks each required view up by id under the root in a fixed
 * order. It stops at the first absent view and throws a NullPointerException with that view's
 * resource name. The bottom sheet and loader sections are passed to their own binding classes.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.EnhancedBottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EnhancedBottomNavigationView bottomNavigation;

  /**
   * Wraps the view found under R.id.layoutBottomSheet; its own fields reach the views inside that
   * section.
   */
  @NonNull
  public final ActivityMainBottomSheetBinding layoutBottomSheet;

  @NonNull
  public final ActivityMainLoaderBinding layoutLoader;

  @NonNull
  public final MaterialToolbar mainToolbar;

  @NonNull
  public final Group navigationGroup;

  @NonNull
  public final View viewContentDim;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnhancedBottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout bottomSheetCoordinator, @NonNull ConstraintLayout rootLayout,
      @NonNull ActivityMainBottomSheetBinding bottomSheet, @NonNull ActivityMainLoaderBinding loader,
      @NonNull FragmentContainerView mainNavHost, @NonNull MaterialToolbar mainToolbar,
      @NonNull Group navigationGroup, @NonNull View viewContentDim) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.layoutBottomSheet = bottomSheet;
    this.layoutLoader = loader;
    this.mainToolbar = mainToolbar;
    this.navigationGroup = navigationGroup;
    this.viewContentDim = viewContentDim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come only from the layout file and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit parent
    // without attaching. The explicit addView below does the attaching, so attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      EnhancedBottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottomSheetCoordinator;
      CoordinatorLayout bottomSheetCoordinator = rootView.findViewById(id);
      if (bottomSheetCoordinator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The cast comes after two
      // lookups, so a missing bottomNavigation is still reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.layoutBottomSheet;
      View layoutBottomSheet = rootView.findViewById(id);
      if (layoutBottomSheet == null) {
        break missingId;
      }
      // Binding the nested section right away means a view missing inside it throws from
      // ActivityMainBottomSheetBinding.bind with that view's id, before layoutLoader or any later
      // id is checked.
      ActivityMainBottomSheetBinding bottomSheet = ActivityMainBottomSheetBinding.bind(layoutBottomSheet);

      id = R.id.layoutLoader;
      View layoutLoader = rootView.findViewById(id);
      if (layoutLoader == null) {
        break missingId;
      }
      ActivityMainLoaderBinding loader = ActivityMainLoaderBinding.bind(layoutLoader);

      id = R.id.mainNavHost;
      FragmentContainerView mainNavHost = rootView.findViewById(id);
      if (mainNavHost == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MaterialToolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.navigationGroup;
      Group navigationGroup = rootView.findViewById(id);
      if (navigationGroup == null) {
        break missingId;
      }

      id = R.id.viewContentDim;
      View viewContentDim = rootView.findViewById(id);
      if (viewContentDim == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          bottomSheetCoordinator, rootLayout, bottomSheet, loader, mainNavHost, mainToolbar,
          navigationGroup, viewContentDim);
    }
    // For example, if only mainToolbar is absent, every earlier lookup succeeds and id holds
    // R.id.mainToolbar when the block is left. The message then ends with that id's name in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
