/*
 * Binds layout_pickup_point, a ConstraintLayout root with four image views and four text views for
 * delivery, phone, work time and place. bind looks up eight child IDs in a fixed order and throws
 * on the first absent one. It passes the root, cast to ConstraintLayout, both as the binding's
 * root and as its layoutContent argument. The returned object keeps the root and all eight child
 * views.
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

public final class LayoutPickupPointBinding implements ViewBinding {
    /**
     * Same object as the layoutContent argument the constructor receives, because bind passes the
     * root for both.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * First ID checked by bind, so when it is missing no other view is examined.
     */
    @NonNull
    public final ImageView imageViewDeliveryMethodLogo;

    @NonNull
    public final ImageView imageViewPickupDelivery;

    @NonNull
    public final ImageView imageViewPickupPhone;

    @NonNull
    public final ImageView imageViewPickupWorkTime;

    @NonNull
    public final TextView textViewPickupDelivery;

    @NonNull
    public final TextView textViewPickupPhone;

    /**
     * The only text view without a same-named ImageView field; the fourth image is
     * imageViewDeliveryMethodLogo.
     */
    @NonNull
    public final TextView textViewPickupPlace;

    @NonNull
    public final TextView textViewPickupWorkTime;

    /**
     * layoutContent is accepted but not assigned; every other view parameter has a matching final
     * field.
     */
    public LayoutPickupPointBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewDeliveryMethodLogo,
            @NonNull ImageView imageViewPickupDelivery,
            @NonNull ImageView imageViewPickupPhone,
            @NonNull ImageView imageViewPickupWorkTime,
            @NonNull ConstraintLayout layoutContent,
            @NonNull TextView textViewPickupDelivery,
            @NonNull TextView textViewPickupPhone,
            @NonNull TextView textViewPickupPlace,
            @NonNull TextView textViewPickupWorkTime
    ) {
        this.rootView = rootView;
        this.imageViewDeliveryMethodLogo = imageViewDeliveryMethodLogo;
        this.imageViewPickupDelivery = imageViewPickupDelivery;
        this.imageViewPickupPhone = imageViewPickupPhone;
        this.imageViewPickupWorkTime = imageViewPickupWorkTime;
        this.textViewPickupDelivery = textViewPickupDelivery;
        this.textViewPickupPhone = textViewPickupPhone;
        this.textViewPickupPlace = textViewPickupPlace;
        this.textViewPickupWorkTime = textViewPickupWorkTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns the tree detached, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPickupPointBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the layout's own root as the return value. When attachToParent is
        // true, the manual addView below needs a non-null parent.
        final var root = inflater.inflate(R.layout.layout_pickup_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPickupPointBinding bind(@NonNull View rootView) {
        // Lookup order is the four image views, then the root cast, then the four text views; the
        // first failing step decides the exception.
        final int id_imageViewDeliveryMethodLogo = R.id.imageViewDeliveryMethodLogo;
        final var imageViewDeliveryMethodLogo = (ImageView) rootView.findViewById(id_imageViewDeliveryMethodLogo);
        if (imageViewDeliveryMethodLogo != null) {
            final int id_imageViewPickupDelivery = R.id.imageViewPickupDelivery;
            final var imageViewPickupDelivery = (ImageView) rootView.findViewById(id_imageViewPickupDelivery);
            if (imageViewPickupDelivery != null) {
                final int id_imageViewPickupPhone = R.id.imageViewPickupPhone;
                final var imageViewPickupPhone = (ImageView) rootView.findViewById(id_imageViewPickupPhone);
                if (imageViewPickupPhone != null) {
                    final int id_imageViewPickupWorkTime = R.id.imageViewPickupWorkTime;
                    final var imageViewPickupWorkTime = (ImageView) rootView.findViewById(id_imageViewPickupWorkTime);
                    if (imageViewPickupWorkTime != null) {
                        // The root view itself serves as the content layout
                        final var layoutContent = (ConstraintLayout) rootView;
                        // The root cast sits between the image and text lookups. A
                        // non-ConstraintLayout root that has all four images throws
                        // ClassCastException even if text views are missing, while a missing image
                        // is reported before a wrong root type.
                        final int id_textViewPickupDelivery = R.id.textViewPickupDelivery;
                        final var textViewPickupDelivery = (TextView) rootView.findViewById(id_textViewPickupDelivery);
                        if (textViewPickupDelivery != null) {
                            final int id_textViewPickupPhone = R.id.textViewPickupPhone;
                            final var textViewPickupPhone = (TextView) rootView.findViewById(id_textViewPickupPhone);
                            if (textViewPickupPhone != null) {
                                final int id_textViewPickupPlace = R.id.textViewPickupPlace;
                                final var textViewPickupPlace = (TextView) rootView.findViewById(id_textViewPickupPlace);
                                if (textViewPickupPlace != null) {
                                    final int id_textViewPickupWorkTime = R.id.textViewPickupWorkTime;
                                    final var textViewPickupWorkTime = (TextView) rootView.findViewById(id_textViewPickupWorkTime);
                                    if (textViewPickupWorkTime != null) {
                                        // The same cast root fills both the rootView and
                                        // layoutContent slots, so getRoot returns it.
                                        return new LayoutPickupPointBinding(
                                                layoutContent,
                                                imageViewDeliveryMethodLogo,
                                                imageViewPickupDelivery,
                                                imageViewPickupPhone,
                                                imageViewPickupWorkTime,
                                                layoutContent,
                                                textViewPickupDelivery,
                                                textViewPickupPhone,
                                                textViewPickupPlace,
                                                textViewPickupWorkTime
                                        );
                                    }
                                    // Each throw names the ID tested by its own if, resolved
                                    // through Resources.getResourceName, so the message gives the
                                    // full resource name rather than the integer.
                                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewPickupWorkTime));
                                }
                                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewPickupPlace));
                            }
                            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewPickupPhone));
                        }
                        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_textViewPickupDelivery));
                    }
                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_imageViewPickupWorkTime));
                }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_imageViewPickupPhone));
            }
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_imageViewPickupDelivery));
        }
        // Outermost throw: reached only when imageViewDeliveryMethodLogo is absent, which hides
        // any other missing view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_imageViewDeliveryMethodLogo));
    }
}
