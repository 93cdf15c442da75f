/*
 * Wraps the item_autocomplete_suggestion row, a LinearLayout that must contain a TextView under
 * textViewSuggestion. bind checks for that child before building the binding. The inflate methods
 * inflate the row and then delegate to bind.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAutocompleteSuggestionBinding implements ViewBinding {
    public final LinearLayout root;

    public ItemAutocompleteSuggestionBinding(LinearLayout root, TextView textViewSuggestion) {
        this.root = root;
    }

    /**
     * With only one required child there is no id bookkeeping. The missing-view message is built
     * from R.id.textViewSuggestion directly, and the root is cast to LinearLayout only after the
     * child is found.
     */
    public static ItemAutocompleteSuggestionBinding bind(View view) {
        TextView textViewSuggestion = (TextView) view.findViewById(R.id.textViewSuggestion);
        if (textViewSuggestion == null) {
            String resourceName = view.getResources().getResourceName(R.id.textViewSuggestion);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemAutocompleteSuggestionBinding((LinearLayout) view, textViewSuggestion);
    }

    public static ItemAutocompleteSuggestionBinding inflate(LayoutInflater inflater) {
        // With no parent, the row is inflated without container layout parameters and left
        // detached.
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemAutocompleteSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when attachToParent is true, so bind always sees
        // the finished view.
        View view = inflater.inflate(R.layout.item_autocomplete_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
