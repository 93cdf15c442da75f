/*
 * Binds the account header button layout, a ConstraintLayout with arrow and icon images and title,
 * description and value texts. bind looks up the children by ID one by one and throws naming the
 * first one not found. When all are present it builds the binding, whose only field is the root.
 * The inflate overloads inflate the layout and call bind.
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

public final class LayoutAccountHeaderButtonBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public LayoutAccountHeaderButtonBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static LayoutAccountHeaderButtonBinding bind(@NonNull View rootView) {
        // id changes before each lookup, so the exception always names the view that was just
        // searched for and not found.
        int id = R.id.imageViewArrow;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.imageViewIcon;
            ImageView imageView2 = (ImageView) rootView.findViewById(id);
            if (imageView2 != null) {
                // The root is cast here, after the two image lookups, and passed twice to the
                // constructor: as the root and as the fourth argument. A root that is not a
                // ConstraintLayout fails with ClassCastException only once both images have been
                // found.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.textViewDescription;
                TextView textView = (TextView) rootView.findViewById(id);
                if (textView != null) {
                    id = R.id.textViewTitle;
                    TextView textView2 = (TextView) rootView.findViewById(id);
                    if (textView2 != null) {
                        // textViewValue is checked last, so if it alone is missing, id still holds
                        // it when the exception is built.
                        id = R.id.textViewValue;
                        TextView textView3 = (TextView) rootView.findViewById(id);
                        if (textView3 != null) {
                            return new LayoutAccountHeaderButtonBinding(constraintLayout, imageView, imageView2, constraintLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutAccountHeaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAccountHeaderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added to parent below on request; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_account_header_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
