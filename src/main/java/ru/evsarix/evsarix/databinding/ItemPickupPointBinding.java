/*
 * Wraps the item_pickup_point layout, whose root is itself a PickupPointLayout, so that root is
 * the only view the binding holds.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.PickupPointLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemPickupPointBinding implements ViewBinding {
    public final PickupPointLayout rootView;

    public ItemPickupPointBinding(PickupPointLayout rootView,
            PickupPointLayout layoutPickupPoint) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemPickupPointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the root to parent separately, so parent must be non-null
     * when attachToParent is true.
     */
    public static ItemPickupPointBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pickup_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the only view needed, so bind checks it for null and casts it instead of
     * searching for children; a root of another class throws ClassCastException.
     */
    public static ItemPickupPointBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PickupPointLayout layoutPickupPoint = (PickupPointLayout) rootView;

        return new ItemPickupPointBinding((PickupPointLayout) rootView, layoutPickupPoint);
    }
}
