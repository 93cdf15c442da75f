/*
 * Binds the item_product_description layout: a LinearLayout root that holds an expandable title
 * section and a description text. bind finds the title container and wraps it through
 * TextViewExpandableTitleBinding.bind, then finds the description text. If either ID is absent, it
 * throws with that ID's resource name.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductDescriptionBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Nested binding for the included title layout, built from the view found under
     * R.id.layoutTitle.
     */
    public final TextViewExpandableTitleBinding titleLayout;

    public final TextView descriptionView;

    public ItemProductDescriptionBinding(LinearLayout rootView,
            TextViewExpandableTitleBinding titleLayout,
            TextView descriptionView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.descriptionView = descriptionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches with addView afterwards, so parent must be non-null when
     * attachToParent is true.
     */
    public static ItemProductDescriptionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The title's binding is created before the description lookup, so any failure inside
     * TextViewExpandableTitleBinding.bind surfaces before a missing description could be reported.
     */
    public static ItemProductDescriptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            TextViewExpandableTitleBinding titleLayout = TextViewExpandableTitleBinding.bind(layoutTitle);

            id = R.id.textViewDescription;
            TextView descriptionView = (TextView) rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }

            return new ItemProductDescriptionBinding((LinearLayout) rootView, titleLayout,
                    descriptionView);
        }
        // id still holds the ID whose lookup returned null, so the message names that view, for
        // example one ending in id/textViewDescription.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
