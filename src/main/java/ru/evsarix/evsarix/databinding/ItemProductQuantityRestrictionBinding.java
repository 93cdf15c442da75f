/*
 * Wraps the item_product_quantity_restriction layout, whose root is a single TextView, so the
 * binding holds only that view.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductQuantityRestrictionBinding implements ViewBinding {
    public final TextView rootView;

    public ItemProductQuantityRestrictionBinding(TextView rootView,
            TextView textViewQuantityRestriction) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductQuantityRestrictionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment happens through addView after inflation, so the binding wraps the new TextView
     * rather than parent; parent must be non-null when attachToParent is true.
     */
    public static ItemProductQuantityRestrictionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_quantity_restriction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child search is needed because the root is the restriction text itself; bind rejects null
     * with NullPointerException and throws ClassCastException for a root that is not a TextView.
     */
    public static ItemProductQuantityRestrictionBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textViewQuantityRestriction = (TextView) rootView;

        return new ItemProductQuantityRestrictionBinding((TextView) rootView,
                textViewQuantityRestriction);
    }
}
