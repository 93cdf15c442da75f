/*
 * Wraps the item_product_gold_warning layout, whose root is a single TextView, so the binding
 * exposes just that text view.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductGoldWarningBinding implements ViewBinding {
    public final TextView rootView;

    public ItemProductGoldWarningBinding(TextView rootView,
            TextView textViewGoldWarning) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductGoldWarningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done through addView after inflation, so the inflater returns the TextView
     * itself; parent must be non-null when attaching.
     */
    public static ItemProductGoldWarningBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_gold_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the warning text itself, so bind casts it rather than searching; null throws
     * NullPointerException and a non-TextView root throws ClassCastException.
     */
    public static ItemProductGoldWarningBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textViewGoldWarning = (TextView) rootView;

        return new ItemProductGoldWarningBinding((TextView) rootView, textViewGoldWarning);
    }
}
