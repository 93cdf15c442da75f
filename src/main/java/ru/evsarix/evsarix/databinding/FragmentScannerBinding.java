/*
 * Binds the fragment_scanner layout. Its ConstraintLayout root holds a DecoratedBarcodeView from
 * the journeyapps barcode scanner library, a close button, a manual-entry button, an ImageButton
 * under the flash id, and a RelativeLayout toolbar. Both inflate overloads finish in bind. bind
 * resolves the five children in order, keeps every one of them as a field, and throws a
 * NullPointerException naming the first id that is not found.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code fragment_scanner} layout.
 */
public final class FragmentScannerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final DecoratedBarcodeView barcodeView;

    public final ImageButton buttonClose;

    public final MaterialButton buttonManualEnter;

    public final ImageButton imageViewFlash;

    public final RelativeLayout toolbar;

    /**
     * Stores all six arguments unchanged. Unlike some of the other bindings, every view it
     * receives becomes a field.
     */
    public FragmentScannerBinding(ConstraintLayout root,
            DecoratedBarcodeView barcodeView, ImageButton buttonClose,
            MaterialButton buttonManualEnter, ImageButton imageViewFlash,
            RelativeLayout toolbar) {
        this.root = root;
        this.barcodeView = barcodeView;
        this.buttonClose = buttonClose;
        this.buttonManualEnter = buttonManualEnter;
        this.imageViewFlash = imageViewFlash;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; the view is added manually when attachToParent is true. That
     * path requires a non-null parent, and bind still receives the layout root.
     */
    public static FragmentScannerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in constructor order. For example, if buttonClose and toolbar are both absent,
     * the error names buttonClose.
     */
    public static FragmentScannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.barcodeView;
            DecoratedBarcodeView barcodeView = rootView.findViewById(id);
            if (barcodeView == null) {
                break missingId;
            }

            id = R.id.buttonClose;
            ImageButton buttonClose = rootView.findViewById(id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.buttonManualEnter;
            MaterialButton buttonManualEnter = rootView.findViewById(id);
            if (buttonManualEnter == null) {
                break missingId;
            }

            id = R.id.imageViewFlash;
            // Typed as ImageButton, so the view with this id must be an ImageButton or a subclass.
            // Otherwise the implicit cast from findViewById throws.
            ImageButton imageViewFlash = rootView.findViewById(id);
            if (imageViewFlash == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here, and only after all five children
            // were found.
            return new FragmentScannerBinding((ConstraintLayout) rootView, barcodeView, buttonClose,
                    buttonManualEnter, imageViewFlash, toolbar);
        }
        // id still holds the id whose lookup returned null, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
