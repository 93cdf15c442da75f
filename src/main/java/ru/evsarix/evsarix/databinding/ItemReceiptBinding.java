/*
 * Binds the receipt item layout to typed view references. The inflate overloads inflate the layout
 * and hand its root to bind. bind looks up each required child by ID in a fixed order and builds
 * the binding only when every one is found; otherwise it throws, naming the first absent ID.
 * Callers reach the card root through getRoot, and the date, info, number, status and value views
 * and the info group through public final fields.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.LabelView;

import androidx.viewbinding.ViewBinding;

public final class ItemReceiptBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. bind casts the passed view to
     * MaterialCardView, so a root of another type fails there with a ClassCastException.
     */
    public final MaterialCardView rootView;
    /**
     * Group from the layout, exposed so its member views can be shown or hidden together.
     */
    public final Group groupInfo;
    public final TextView textViewDate;
    public final TextView textViewInfo;
    public final TextView textViewNumber;
    /**
     * The status view is the project's LabelView rather than a plain TextView, and bind casts it
     * to that type.
     */
    public final LabelView textViewStatus;
    public final TextView textViewValue;

    public ItemReceiptBinding(MaterialCardView materialCardView, Barrier barrier, Barrier barrier2, Group group, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, LabelView labelView, TextView textView4) {
        this.rootView = materialCardView;
        this.groupInfo = group;
        this.textViewDate = textView;
        this.textViewInfo = textView2;
        this.textViewNumber = textView3;
        this.textViewStatus = labelView;
        this.textViewValue = textView4;
    }

    @NonNull
    public static ItemReceiptBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's ID and the exception below names exactly the first missing view. For example,
        // with barrier1 present and barrier2 absent, the message reports barrier2's resource name.
        int id = R.id.barrier1;
        Barrier barrier = (Barrier) rootView.findViewById(id);
        if (barrier != null) {
            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) rootView.findViewById(id);
            if (barrier2 != null) {
                id = R.id.groupInfo;
                Group group = (Group) rootView.findViewById(id);
                if (group != null) {
                    id = R.id.imageViewDateIcon;
                    ImageView imageView = (ImageView) rootView.findViewById(id);
                    if (imageView != null) {
                        id = R.id.imageViewInfoIcon;
                        ImageView imageView2 = (ImageView) rootView.findViewById(id);
                        if (imageView2 != null) {
                            id = R.id.textViewDate;
                            TextView textView = (TextView) rootView.findViewById(id);
                            if (textView != null) {
                                id = R.id.textViewInfo;
                                TextView textView2 = (TextView) rootView.findViewById(id);
                                if (textView2 != null) {
                                    id = R.id.textViewNumber;
                                    TextView textView3 = (TextView) rootView.findViewById(id);
                                    if (textView3 != null) {
                                        id = R.id.textViewStatus;
                                        LabelView labelView = (LabelView) rootView.findViewById(id);
                                        if (labelView != null) {
                                            id = R.id.textViewValue;
                                            TextView textView4 = (TextView) rootView.findViewById(id);
                                            if (textView4 != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null views; the root itself is cast, not
                                                // looked up.
                                                return new ItemReceiptBinding((MaterialCardView) rootView, barrier, barrier2, group, imageView, imageView2, textView, textView2, textView3, labelView, textView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for a readable message,
        // and the NullPointerException marks a layout that lacks a required view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view. Attaching is done separately just below, which requires
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root, so a layout missing a required child throws here rather
        // than at later use.
        return bind(root);
    }
}
