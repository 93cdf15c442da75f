/*
 * Binds the item_product_images layout: a RelativeLayout root with a label, a page indicator and a
 * ViewPager. Both inflate overloads pass the new root to bind, which requires all three children
 * by ID, in that order, and throws with the resource name of the first one that is missing. The
 * label and the pager become fields.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.LabelView;

import androidx.viewbinding.ViewBinding;

public final class ItemProductImagesBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LabelView labelView;

    public final ViewPager viewPager;

    public ItemProductImagesBinding(RelativeLayout rootView,
            LabelView labelView, PageIndicatorView pagerIndicatorView,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemProductImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then attaches with addView when asked, so parent must be non-null in that
     * case and bind always receives the RelativeLayout root.
     */
    public static ItemProductImagesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null result at any step leaves id set to that child's ID and jumps to the throw. For
     * example, a layout that lacks the page indicator reports the name of R.id.pagerIndicator,
     * even though the label was found first.
     */
    public static ItemProductImagesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.labelView;
            LabelView labelView = (LabelView) rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.pagerIndicator;
            PageIndicatorView pagerIndicatorView = (PageIndicatorView) rootView.findViewById(id);
            if (pagerIndicatorView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; rootView must be a RelativeLayout, or
            // this cast throws.
            return new ItemProductImagesBinding((RelativeLayout) rootView, labelView,
                    pagerIndicatorView, viewPager);
        }
        // getResourceName turns the stored integer ID into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
