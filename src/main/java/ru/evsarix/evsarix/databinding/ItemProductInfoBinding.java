/*
 * Binds the item_product_info layout: a LinearLayout root that holds a content ConstraintLayout,
 * an image, an expandable title section and three text views. bind looks the children up in a
 * fixed order, wraps the title container in its own TextViewExpandableTitleBinding partway
 * through, and throws with the resource name of the first ID that is absent. Every child it finds
 * is kept as a field, so callers reach all of them through one object.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductInfoBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    /**
     * Nested binding built from the view under R.id.layoutTitle, giving access to that included
     * layout's own views.
     */
    public final TextViewExpandableTitleBinding titleLayout;

    public final TextView contentView;

    public final TextView infoTitleView;

    public final TextView subtitleView;

    public ItemProductInfoBinding(LinearLayout rootView,
            ConstraintLayout contentLayout, ImageView imageView,
            TextViewExpandableTitleBinding titleLayout, TextView contentView,
            TextView infoTitleView, TextView subtitleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleLayout = titleLayout;
        this.contentView = contentView;
        this.infoTitleView = infoTitleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is applied by addView after inflation, so bind gets the inflated root rather
     * than parent; parent must be non-null when attaching.
     */
    public static ItemProductInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is contentLayout, imageView, layoutTitle, textViewContent,
     * textViewInfoTitle, then textViewSubtitle; id is updated before each lookup so the error path
     * can report whichever one returned null. A null rootView fails at the first findViewById.
     */
    public static ItemProductInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Built before the remaining text views are checked, so an error raised inside the
            // nested bind comes before any missing-text error.
            TextViewExpandableTitleBinding titleLayout = TextViewExpandableTitleBinding.bind(layoutTitle);

            id = R.id.textViewContent;
            TextView contentView = (TextView) rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.textViewInfoTitle;
            TextView infoTitleView = (TextView) rootView.findViewById(id);
            if (infoTitleView == null) {
                break missingId;
            }

            id = R.id.textViewSubtitle;
            TextView subtitleView = (TextView) rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            // Every lookup has succeeded here; rootView must be a LinearLayout, or this cast
            // throws.
            return new ItemProductInfoBinding((LinearLayout) rootView, contentLayout, imageView,
                    titleLayout, contentView, infoTitleView, subtitleView);
        }
        // id names the failed lookup, for example one ending in id/textViewSubtitle when only the
        // subtitle is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
