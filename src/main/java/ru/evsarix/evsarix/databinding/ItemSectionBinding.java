/*
 * Binds the section item layout, a ConstraintLayout with a see-all button, a banner card and
 * image, a header guideline, a RecyclerView for the section's items, and two text views. bind
 * checks all seven children by ID in a fixed order and constructs the binding only when every one
 * exists. Otherwise it throws a NullPointerException naming the first absent view. The inflate
 * overloads inflate the layout and run bind on the result, and the root is the only view exposed.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSectionBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public ItemSectionBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, CardView cardView, Guideline guideline, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ItemSectionBinding bind(@NonNull View rootView) {
        // The order of these checks decides which ID a failure reports: buttonSeeAll is checked
        // first and textViewSectionName last, so a layout missing both reports only the button.
        int id = R.id.buttonSeeAll;
        MaterialButton materialButton = (MaterialButton) rootView.findViewById(id);
        if (materialButton != null) {
            id = R.id.cardViewSectionBanner;
            CardView cardView = (CardView) rootView.findViewById(id);
            if (cardView != null) {
                id = R.id.guidelineHeaderBottom;
                // The Guideline is a layout helper, yet bind still requires it; a layout without
                // it makes bind throw.
                Guideline guideline = (Guideline) rootView.findViewById(id);
                if (guideline != null) {
                    id = R.id.imageViewSectionBanner;
                    ImageView imageView = (ImageView) rootView.findViewById(id);
                    if (imageView != null) {
                        id = R.id.recyclerViewSectionItems;
                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                        if (recyclerView != null) {
                            id = R.id.textViewSectionMore;
                            TextView textView = (TextView) rootView.findViewById(id);
                            if (textView != null) {
                                id = R.id.textViewSectionName;
                                TextView textView2 = (TextView) rootView.findViewById(id);
                                if (textView2 != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children are found; a different root type then fails with
                                    // ClassCastException.
                                    return new ItemSectionBinding((ConstraintLayout) rootView, materialButton, cardView, guideline, imageView, recyclerView, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with id holding that lookup's ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build the root's layout params. The root is added below if
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
