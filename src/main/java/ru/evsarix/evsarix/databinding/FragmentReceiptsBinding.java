/*
 * Binds the fragment_receipts layout, whose RelativeLayout root holds a progress bar and the
 * receipts RecyclerView. Both inflate overloads end in bind. bind casts the root, finds the two
 * children by id and builds the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code fragment_receipts} layout.
 */
public final class FragmentReceiptsBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerViewReceipts;

    /**
     * The second RelativeLayout argument is accepted but not assigned. bind passes the same root
     * view for both root parameters.
     */
    public FragmentReceiptsBinding(RelativeLayout root, RelativeLayout rootLayout,
            ProgressBar progressBar, RecyclerView recyclerViewReceipts) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerViewReceipts = recyclerViewReceipts;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentReceiptsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReceiptsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so the root can take layout params from it, but not attached by
        // the inflater. Attachment happens below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.fragment_receipts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReceiptsBinding bind(View rootView) {
        // This cast runs before any lookup. A root of another type therefore fails with
        // ClassCastException even when both children are present.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewReceipts;
            RecyclerView recyclerViewReceipts = rootView.findViewById(id);
            if (recyclerViewReceipts == null) {
                break missingId;
            }

            return new FragmentReceiptsBinding((RelativeLayout) rootView, rootLayout, progressBar,
                    recyclerViewReceipts);
        }
        // id still holds whichever of the two lookups failed. For example, a missing
        // recyclerViewReceipts yields a message ending in id/recyclerViewReceipts.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
