/*
 * Binds the fragment_scanner_view layout. Its RelativeLayout root contains a plain edge view and
 * the journeyapps BarcodeView, status TextView and ViewfinderView. bind requires all four
 * children, checked in that order, yet the binding exposes only the root. Callers reach the
 * children through getRoot and their own findViewById calls.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code fragment_scanner_view} layout.
 */
public final class FragmentScannerViewBinding implements ViewBinding {
    public final RelativeLayout root;

    /**
     * Receives the four children but assigns only root.
     */
    public FragmentScannerViewBinding(RelativeLayout root, View viewSurfaceEdges,
            BarcodeView zxingBarcodeSurface, TextView zxingStatusView,
            ViewfinderView zxingViewfinderView) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentScannerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by hand after inflation so the value passed to bind is the layout root.
     * parent must be non-null when attachToParent is true.
     */
    public static FragmentScannerViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scanner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Even though no child is kept, a missing one still makes bind throw. These four ids therefore
     * stay mandatory in the layout.
     */
    public static FragmentScannerViewBinding bind(View rootView) {
        int id;
        missingId: {
            // Typed as a plain View, so any view class is accepted for this id.
            id = R.id.view_surface_edges;
            View viewSurfaceEdges = rootView.findViewById(id);
            if (viewSurfaceEdges == null) {
                break missingId;
            }

            id = R.id.zxing_barcode_surface;
            BarcodeView zxingBarcodeSurface = rootView.findViewById(id);
            if (zxingBarcodeSurface == null) {
                break missingId;
            }

            id = R.id.zxing_status_view;
            TextView zxingStatusView = rootView.findViewById(id);
            if (zxingStatusView == null) {
                break missingId;
            }

            id = R.id.zxing_viewfinder_view;
            ViewfinderView zxingViewfinderView = rootView.findViewById(id);
            if (zxingViewfinderView == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. A wrong root type therefore
            // appears as a ClassCastException, never as a missing-view error.
            return new FragmentScannerViewBinding((RelativeLayout) rootView, viewSurfaceEdges,
                    zxingBarcodeSurface, zxingStatusView, zxingViewfinderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
