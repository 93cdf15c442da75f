/*
 * Binds the search result row layout, a RelativeLayout with a divider, an item image and an item
 * name text. bind verifies all three children in that order and throws naming the first missing
 * ID. Callers get only the root, through rootView or getRoot, so binding succeeds only for layouts
 * that contain these views.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchResultBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public ItemSearchResultBinding(RelativeLayout relativeLayout, View view, ImageView imageView, TextView textView) {
        this.rootView = relativeLayout;
    }

    @NonNull
    public static ItemSearchResultBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. For example, with the divider and image present but no
        // name text, id ends as textViewItemName and that name is reported.
        int id = R.id.divider;
        View findViewById = rootView.findViewById(id);
        if (findViewById != null) {
            id = R.id.imageViewItem;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.textViewItemName;
                TextView textView = (TextView) rootView.findViewById(id);
                if (textView != null) {
                    return new ItemSearchResultBinding((RelativeLayout) rootView, findViewById, imageView, textView);
                }
            }
        }
        // getResourceName resolves the last ID tried into its full resource name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but not attached. Attachment happens below
        // only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
