/*
 * Binds the expand button layout: a LinearLayout root with an ImageView imageViewAction and a
 * TextView textViewAction. bind looks both up and keeps them as public fields. inflate creates the
 * layout under an optional parent without attaching it, adds it when asked, then binds it.
 */
package ru.evsarix.evsarix.common.recycler_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class ItemExpandButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageViewAction;
    public final TextView textViewAction;

    private ItemExpandButtonBinding(LinearLayout rootView, ImageView imageViewAction, TextView textViewAction) {
        this.rootView = rootView;
        this.imageViewAction = imageViewAction;
        this.textViewAction = textViewAction;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemExpandButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemExpandButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_expand_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemExpandButtonBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so leaving the block keeps the id of the
        // first view not found. For example, with the image present and the text missing, id is
        // R.id.textViewAction.
        missingId: {
            id = R.id.imageViewAction;
            ImageView imageViewAction = rootView.findViewById(id);
            if (imageViewAction == null) break missingId;
            id = R.id.textViewAction;
            TextView textViewAction = rootView.findViewById(id);
            if (textViewAction == null) break missingId;
            // Reached only when both views were found. The root must be a LinearLayout, or the
            // cast throws.
            return new ItemExpandButtonBinding((LinearLayout) rootView, imageViewAction, textViewAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
