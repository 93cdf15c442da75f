/*
 * Binds item_gold_status_support, a ConstraintLayout with a button, an icon and a title. inflate
 * creates the views, and bind checks that the three children exist before returning the binding.
 * When one is missing, bind throws with that ID's resource name.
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

import com.google.android.material.button.MaterialButton;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGoldStatusSupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGoldStatusSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSupport, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldStatusSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldStatusSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params that suit
    // parent, while the flag below still decides attachment.
    View root = inflater.inflate(R.layout.item_gold_status_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldStatusSupportBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if that view is missing.
    int id;
    // The order is button, icon, title. For example, with both the icon and the title absent, the
    // error names imageViewIcon.
    missingId: {
      id = R.id.buttonSupport;
      MaterialButton buttonSupport = rootView.findViewById(id);
      if (buttonSupport == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all child
      // checks have passed.
      return new ItemGoldStatusSupportBinding((ConstraintLayout) rootView, buttonSupport,
          imageViewIcon, textViewTitle);
    }
    // On this path id is whichever lookup returned null, and its resource name is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
