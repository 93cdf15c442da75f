/*
 * Binds a layout whose root is itself a ProgressBar, so there are no children to look up: bind
 * only checks for null and casts. The inflate overloads inflate the layout and pass its root to
 * bind.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemReviewsLoaderBinding implements ViewBinding {

    public final ProgressBar rootView;

    public ItemReviewsLoaderBinding(ProgressBar progressBar) {
        this.rootView = progressBar;
    }

    @NonNull
    public static ItemReviewsLoaderBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView" before the cast is
        // reached.
        Objects.requireNonNull(rootView, "rootView");
        return new ItemReviewsLoaderBinding((ProgressBar) rootView);
    }

    @NonNull
    public static ItemReviewsLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemReviewsLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_reviews_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
