/*
 * Binds the item_banner layout: a ConstraintLayout that must contain a CardView, a
 * PageIndicatorView from the com.rd library and a ViewPager. bind checks all three in that order
 * and throws naming the first one missing. The inflate methods inflate the layout and then
 * delegate to bind.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBannerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ItemBannerBinding(ConstraintLayout root, CardView layoutBannerItem, PageIndicatorView pagerIndicatorBanner, ViewPager viewPagerBanners) {
        this.root = root;
    }

    /**
     * Each child is cast to its expected class as soon as it is found. So a view under
     * viewPagerBanners that is not a ViewPager fails with ClassCastException rather than the
     * missing-view exception. For example, if only pagerIndicatorBanner is missing, id is
     * R.id.pagerIndicatorBanner and the message names it.
     */
    public static ItemBannerBinding bind(View view) {
        int id = R.id.layoutBannerItem;
        CardView layoutBannerItem = (CardView) view.findViewById(R.id.layoutBannerItem);
        if (layoutBannerItem != null) {
            id = R.id.pagerIndicatorBanner;
            PageIndicatorView pagerIndicatorBanner = (PageIndicatorView) view.findViewById(R.id.pagerIndicatorBanner);
            if (pagerIndicatorBanner != null) {
                id = R.id.viewPagerBanners;
                ViewPager viewPagerBanners = (ViewPager) view.findViewById(R.id.viewPagerBanners);
                if (viewPagerBanners != null) {
                    return new ItemBannerBinding((ConstraintLayout) view, layoutBannerItem, pagerIndicatorBanner, viewPagerBanners);
                }
            }
        }
        // Only reached after a null lookup; the message carries the resource name of the ID held
        // in id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand only when attachToParent is true, before bind
        // runs.
        View view = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
