/*
 * Wraps the fragment_splash layout, whose root is cast to RelativeLayout; no child views are
 * looked up, and both inflate and bind yield a binding around that root.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Objects;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSplashBinding implements ViewBinding {
    public final RelativeLayout root;

    public FragmentSplashBinding(RelativeLayout root) {
        this.root = root;
    }

    public static FragmentSplashBinding bind(View view) {
        // This is the only check: a null view throws NullPointerException with the message
        // rootView, and a root of another type fails at the cast.
        Objects.requireNonNull(view, "rootView");
        return new FragmentSplashBinding((RelativeLayout) view);
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added afterwards only when attachToParent is set.
        View view = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
