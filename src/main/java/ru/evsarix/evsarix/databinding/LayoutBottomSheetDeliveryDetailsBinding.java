/*
 * Binds the delivery details bottom sheet layout, a ConstraintLayout with delivery, courier and
 * pickup point icons, dates and prices for courier and pickup point delivery, a free delivery
 * threshold text and a divider. bind looks up all nine children in a fixed order and builds the
 * binding only when each one is present. The first missing one ends the lookups, and its resource
 * name goes into a NullPointerException. The inflate overloads inflate the layout and bind its
 * root, and the binding exposes just the root.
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

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomSheetDeliveryDetailsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public LayoutBottomSheetDeliveryDetailsBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static LayoutBottomSheetDeliveryDetailsBinding bind(@NonNull View rootView) {
        // Each lookup reuses id, so it always names the view just searched for. For example, if
        // the three icons exist but the courier date text does not, the exception reports
        // textViewDeliveryCourierDate.
        int id = R.id.imageViewDelivery;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.imageViewDeliveryCourier;
            ImageView imageView2 = (ImageView) rootView.findViewById(id);
            if (imageView2 != null) {
                id = R.id.imageViewDeliveryPickupPoint;
                ImageView imageView3 = (ImageView) rootView.findViewById(id);
                if (imageView3 != null) {
                    id = R.id.textViewDeliveryCourierDate;
                    TextView textView = (TextView) rootView.findViewById(id);
                    if (textView != null) {
                        id = R.id.textViewDeliveryCourierPrice;
                        TextView textView2 = (TextView) rootView.findViewById(id);
                        if (textView2 != null) {
                            id = R.id.textViewDeliveryPickupPointDate;
                            TextView textView3 = (TextView) rootView.findViewById(id);
                            if (textView3 != null) {
                                id = R.id.textViewDeliveryPickupPointPrice;
                                TextView textView4 = (TextView) rootView.findViewById(id);
                                if (textView4 != null) {
                                    id = R.id.textViewFreeDeliveryThresholdDetails;
                                    TextView textView5 = (TextView) rootView.findViewById(id);
                                    if (textView5 != null) {
                                        // The divider is fetched as a plain View with no cast, so
                                        // any view type with this ID satisfies the check.
                                        id = R.id.viewDivider;
                                        View findViewById = rootView.findViewById(id);
                                        if (findViewById != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine children are found; a different root type then
                                            // fails with ClassCastException.
                                            return new LayoutBottomSheetDeliveryDetailsBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, findViewById);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves against the root's resources and gives the full
        // package-qualified name of the missing ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutBottomSheetDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBottomSheetDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attachToParent true requires a non-null
        // parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_delivery_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
