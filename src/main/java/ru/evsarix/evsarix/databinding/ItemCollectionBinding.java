/*
 * Binds the item_collection layout, a ConstraintLayout section with a header row of logo, name and
 * "more" text, a divider, a header guideline and a RecyclerView. bind checks all seven children in
 * a fixed order and either returns a holder or throws, naming the first one missing. Only the root
 * is kept in a field. The checks still make the existence of every child a precondition of
 * binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCollectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Seven child views come in, and none is assigned; rootView is the only field.
     */
    public ItemCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull Guideline guidelineHeaderBottom, @NonNull ImageView imageViewLogo,
            @NonNull View layoutItemCollectionHeader, @NonNull RecyclerView recyclerViewCollection,
            @NonNull TextView textViewMore, @NonNull TextView textViewName) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added through addView only when attachToParent is
        // true. The add happens before bind has checked the children.
        View root = inflater.inflate(R.layout.item_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionBinding bind(@NonNull View rootView) {
        int id;
        // Order matters only for which missing id is reported. If guidelineHeaderBottom and
        // textViewName are both absent, the message names guidelineHeaderBottom.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // A Guideline is a View in the hierarchy, so findViewById locates it like any other
            // child and it must have this id.
            id = R.id.guidelineHeaderBottom;
            Guideline guidelineHeaderBottom = rootView.findViewById(id);
            if (guidelineHeaderBottom == null) {
                break missingId;
            }

            id = R.id.imageViewLogo;
            ImageView imageViewLogo = rootView.findViewById(id);
            if (imageViewLogo == null) {
                break missingId;
            }

            // layoutItemCollectionHeader is typed as plain View, so the header can be any layout
            // class as long as it keeps this id.
            id = R.id.layoutItemCollectionHeader;
            View layoutItemCollectionHeader = rootView.findViewById(id);
            if (layoutItemCollectionHeader == null) {
                break missingId;
            }

            id = R.id.recyclerViewCollection;
            RecyclerView recyclerViewCollection = rootView.findViewById(id);
            if (recyclerViewCollection == null) {
                break missingId;
            }

            id = R.id.textViewMore;
            TextView textViewMore = rootView.findViewById(id);
            if (textViewMore == null) {
                break missingId;
            }

            id = R.id.textViewName;
            TextView textViewName = rootView.findViewById(id);
            if (textViewName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ItemCollectionBinding((ConstraintLayout) rootView, divider,
                    guidelineHeaderBottom, imageViewLogo, layoutItemCollectionHeader,
                    recyclerViewCollection, textViewMore, textViewName);
        }
        // A missing child surfaces here as a NullPointerException carrying its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
