/*
 * Binds the cashback bottom sheet layout, a ConstraintLayout with a gold bonus group, a time icon,
 * titles and values for the gold bonus and products, a sheet title and a divider. bind requires
 * all eight children, checks them in a fixed order and throws with the resource name of the first
 * missing one. Callers read the root, the gold bonus group and three cashback text views through
 * public fields. The inflate overloads inflate the layout and feed its root to bind.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomSheetCashbackBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Group covering the gold bonus views, so they can be shown or hidden as one.
     */
    public final Group groupGoldBonus;
    public final TextView textViewCashbackGoldBonus;
    public final TextView textViewCashbackGoldBonusTitle;
    public final TextView textViewCashbackProducts;

    /**
     * Argument order follows the lookup order in bind: the first three text views map to the gold
     * bonus value, the gold bonus title and the products text. Since all are TextView, swapping
     * arguments would compile yet wire the fields to the wrong views.
     */
    public LayoutBottomSheetCashbackBinding(ConstraintLayout constraintLayout, Group group, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        this.rootView = constraintLayout;
        this.groupGoldBonus = group;
        this.textViewCashbackGoldBonus = textView;
        this.textViewCashbackGoldBonusTitle = textView2;
        this.textViewCashbackProducts = textView3;
    }

    @NonNull
    public static LayoutBottomSheetCashbackBinding bind(@NonNull View rootView) {
        // IDs here mix camelCase and snake_case, and each must match its name in the layout
        // resource exactly, or its lookup returns null and bind throws.
        int id = R.id.groupGoldBonus;
        Group group = (Group) rootView.findViewById(id);
        if (group != null) {
            id = R.id.image_view_time;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.text_view_cashback_gold_bonus;
                TextView textView = (TextView) rootView.findViewById(id);
                if (textView != null) {
                    id = R.id.text_view_cashback_gold_bonus_title;
                    TextView textView2 = (TextView) rootView.findViewById(id);
                    if (textView2 != null) {
                        id = R.id.text_view_cashback_products;
                        TextView textView3 = (TextView) rootView.findViewById(id);
                        if (textView3 != null) {
                            id = R.id.text_view_cashback_products_title;
                            TextView textView4 = (TextView) rootView.findViewById(id);
                            if (textView4 != null) {
                                id = R.id.text_view_title;
                                TextView textView5 = (TextView) rootView.findViewById(id);
                                if (textView5 != null) {
                                    // The divider is checked last as a plain View; if it alone is
                                    // missing, id holds view_divider and the message names it.
                                    id = R.id.view_divider;
                                    View findViewById = rootView.findViewById(id);
                                    if (findViewById != null) {
                                        // The root is cast to ConstraintLayout only after every
                                        // child is found; a different root type then fails with
                                        // ClassCastException.
                                        return new LayoutBottomSheetCashbackBinding((ConstraintLayout) rootView, group, imageView, textView, textView2, textView3, textView4, textView5, findViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the stored ID into its full resource name so the message
        // identifies the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutBottomSheetCashbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate, so the root is detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBottomSheetCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only for layout params and attached below when requested, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_cashback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
