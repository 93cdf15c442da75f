/*
 * Gives typed access to the fragment_cart views: a footer from an included layout exposed as
 * LayoutCartFooterBinding, a progress bar and the list. inflate builds the layout and passes it to
 * bind. Unlike the other bindings here, bind finds views with ViewBindings.findChildViewById. A
 * view that is missing stops the lookups and throws a NullPointerException with that id's resource
 * name, so a returned binding has no null fields.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import ru.evsarix.evsarix.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCartFooterBinding layoutFooter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCartFooterBinding layoutFooter, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutFooter = layoutFooter;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters, and addView attaches it below.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break reports the first missing view by its resource
    // name.
    missingId: {
      id = R.id.layoutFooter;
      // ViewBindings.findChildViewById searches below the root's children, so a view is found only
      // if it sits under the root, never as the root itself. The footer view found here is wrapped
      // in its own binding before the next lookup.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      LayoutCartFooterBinding binding_layoutFooter = LayoutCartFooterBinding.bind(layoutFooter);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCartBinding((ConstraintLayout) rootView, binding_layoutFooter, progressBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
