/*
 * Binds a layout whose root is a single TextView, so bind needs no child lookups: it rejects null,
 * casts the root, and passes that same TextView as both constructor arguments. The inflate
 * overloads inflate the layout and bind its root.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSectionHeaderBinding implements ViewBinding {

    public final TextView rootView;

    public ItemSectionHeaderBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
    }

    @NonNull
    public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView"; a root that is not a TextView fails
        // at the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new ItemSectionHeaderBinding(textView, textView);
    }

    @NonNull
    public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached to parent below only when requested, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
