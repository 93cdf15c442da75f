/*
 * Binds the item_cart_product layout, a card for one cart line, to typed fields for its image,
 * remove button, promo label, price views, progress bar, quantity picker and text views. inflate
 * builds the view tree and passes its root to bind. bind checks eleven child ids in a fixed order
 * and either returns a holder or throws on the first id it cannot find. The holder stores every
 * checked view except the image barrier, so code that fills the card can reach each view directly
 * without repeating findViewById.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.common.views.QuantityPicker;
import ru.evsarix.evsarix.view.CrossedPriceView;
import ru.evsarix.evsarix.view.LabelView;

import androidx.viewbinding.ViewBinding;

public final class ItemCartProductBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView productImageView;

    @NonNull
    public final ImageButton removeButton;

    @NonNull
    public final LabelView promoLabel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CrossedPriceView crossedPriceView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final QuantityPicker quantityPicker;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final TextView productNameTextView;

    @NonNull
    public final TextView specificationTextView;

    /**
     * Takes twelve views but stores eleven; barrierImage is required by bind yet kept in no field.
     */
    public ItemCartProductBinding(@NonNull MaterialCardView rootView,
            @NonNull Barrier barrierImage, @NonNull ImageView productImageView,
            @NonNull ImageButton removeButton, @NonNull LabelView promoLabel,
            @NonNull ConstraintLayout contentLayout, @NonNull CrossedPriceView crossedPriceView,
            @NonNull ProgressBar progressBar, @NonNull QuantityPicker quantityPicker,
            @NonNull TextView priceTextView, @NonNull TextView productNameTextView,
            @NonNull TextView specificationTextView) {
        this.rootView = rootView;
        this.productImageView = productImageView;
        this.removeButton = removeButton;
        this.promoLabel = promoLabel;
        this.contentLayout = contentLayout;
        this.crossedPriceView = crossedPriceView;
        this.progressBar = progressBar;
        this.quantityPicker = quantityPicker;
        this.priceTextView = priceTextView;
        this.productNameTextView = productNameTextView;
        this.specificationTextView = specificationTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent's layout params apply. The view is
        // added by hand below, before bind has checked it, so a bind failure can leave an added
        // but unbound view in the parent.
        View root = inflater.inflate(R.layout.item_cart_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartProductBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the same order as the constructor parameters. When several children
        // are absent, only the first is reported: if label_promo and quantity_picker are both
        // missing, the message names label_promo.
        missingId: {
            // A Barrier is looked up like any other view, so it must carry this id in the layout
            // even though no field keeps it.
            id = R.id.barrier_image;
            Barrier barrierImage = rootView.findViewById(id);
            if (barrierImage == null) {
                break missingId;
            }

            id = R.id.image_view_product;
            ImageView productImageView = rootView.findViewById(id);
            if (productImageView == null) {
                break missingId;
            }

            id = R.id.image_view_remove;
            ImageButton removeButton = rootView.findViewById(id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.label_promo;
            LabelView promoLabel = rootView.findViewById(id);
            if (promoLabel == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.layout_crossed_price;
            // The cast to CrossedPriceView is implicit in the generic findViewById; a view with
            // this id but of another class throws ClassCastException here rather than returning
            // null.
            CrossedPriceView crossedPriceView = rootView.findViewById(id);
            if (crossedPriceView == null) {
                break missingId;
            }

            // This id is spelled in camelCase while its neighbours use snake_case, so any rename
            // in the layout has to keep exactly this spelling.
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.quantity_picker;
            QuantityPicker quantityPicker = rootView.findViewById(id);
            if (quantityPicker == null) {
                break missingId;
            }

            id = R.id.text_view_price;
            TextView priceTextView = rootView.findViewById(id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.text_view_product_name;
            TextView productNameTextView = rootView.findViewById(id);
            if (productNameTextView == null) {
                break missingId;
            }

            id = R.id.text_view_product_specification;
            TextView specificationTextView = rootView.findViewById(id);
            if (specificationTextView == null) {
                break missingId;
            }

            // rootView is cast to MaterialCardView, so the layout's top element must be that class
            // or a subclass.
            return new ItemCartProductBinding((MaterialCardView) rootView, barrierImage,
                    productImageView, removeButton, promoLabel, contentLayout, crossedPriceView,
                    progressBar, quantityPicker, priceTextView, productNameTextView,
                    specificationTextView);
        }
        // The thrown message has the form "Missing required view with ID: " followed by the
        // resource name, giving the exact layout entry to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
