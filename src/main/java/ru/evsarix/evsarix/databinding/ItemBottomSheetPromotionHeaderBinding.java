/*
 * Wraps the item_bottom_sheet_promotion_header layout, a LinearLayout that must contain a TextView
 * under textViewPromotionName. bind verifies that child and casts the root. The inflate methods
 * inflate the header and delegate to bind.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBottomSheetPromotionHeaderBinding implements ViewBinding {
    public final LinearLayout root;

    public ItemBottomSheetPromotionHeaderBinding(LinearLayout root, TextView textViewPromotionName) {
        this.root = root;
    }

    /**
     * With a single required child, the missing-view message is built straight from
     * R.id.textViewPromotionName instead of a tracked id. The root is cast to LinearLayout only
     * after the child is found.
     */
    public static ItemBottomSheetPromotionHeaderBinding bind(View view) {
        TextView textViewPromotionName = (TextView) view.findViewById(R.id.textViewPromotionName);
        if (textViewPromotionName == null) {
            String resourceName = view.getResources().getResourceName(R.id.textViewPromotionName);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemBottomSheetPromotionHeaderBinding((LinearLayout) view, textViewPromotionName);
    }

    public static ItemBottomSheetPromotionHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemBottomSheetPromotionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters during inflation. The header is
        // added to it by hand when attachToParent is true, and bind runs afterwards.
        View view = inflater.inflate(R.layout.item_bottom_sheet_promotion_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
