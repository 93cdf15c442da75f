/*
 * Binds one row of the item_balance_transaction layout: a ConstraintLayout with TextViews for
 * description, timestamp and value, plus a divider view. bind resolves the four children in order
 * and throws naming the first absent one. The inflate methods create the row and delegate to bind.
 * The resulting binding holds final references, so the row's views can be updated repeatedly
 * without further lookups.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBalanceTransactionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView description;
    public final TextView timestamp;
    public final TextView value;
    /**
     * Typed as a plain View, so any view class found under viewDivider is accepted without a
     * narrowing cast.
     */
    public final View divider;

    public ItemBalanceTransactionBinding(ConstraintLayout root, TextView description, TextView timestamp, TextView value, View divider) {
        this.root = root;
        this.description = description;
        this.timestamp = timestamp;
        this.value = value;
        this.divider = divider;
    }

    /**
     * id tracks the lookup in progress. For example, with text_view_description and
     * textViewTimestamp present but textViewValue missing, the exception names textViewValue. The
     * description uses the ID text_view_description, while the other three use camelCase IDs.
     */
    public static ItemBalanceTransactionBinding bind(View view) {
        int id = R.id.text_view_description;
        TextView description = (TextView) view.findViewById(R.id.text_view_description);
        if (description != null) {
            id = R.id.textViewTimestamp;
            TextView timestamp = (TextView) view.findViewById(R.id.textViewTimestamp);
            if (timestamp != null) {
                id = R.id.textViewValue;
                TextView value = (TextView) view.findViewById(R.id.textViewValue);
                if (value != null) {
                    id = R.id.viewDivider;
                    View divider = view.findViewById(R.id.viewDivider);
                    if (divider != null) {
                        // The root cast to ConstraintLayout happens only after all four children
                        // are found.
                        return new ItemBalanceTransactionBinding((ConstraintLayout) view, description, timestamp, value, divider);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemBalanceTransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemBalanceTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the parent only provides layout parameters. The view is added
        // to the parent only when attachToParent is true.
        View view = inflater.inflate(R.layout.item_balance_transaction, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
