/*
 * Binds the category header layout: a LinearLayout root holding a TextView with id title. bind
 * looks the TextView up once and keeps it as a public field. inflate creates the layout under an
 * optional parent, then calls bind.
 */
package ru.evsarix.evsarix.common.recycler_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class ItemCategoryHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;

    private ItemCategoryHeaderBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCategoryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, root is the inflated layout rather than the parent, and the
        // parent's layout params still apply.
        View root = inflater.inflate(R.layout.item_category_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCategoryHeaderBinding bind(View rootView) {
        int id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title != null) {
            // The root must be a LinearLayout, or this cast throws.
            return new ItemCategoryHeaderBinding((LinearLayout) rootView, title);
        }
        // The message names the missing view by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
