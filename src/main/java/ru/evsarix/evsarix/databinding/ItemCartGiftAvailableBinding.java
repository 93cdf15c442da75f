/*
 * Inflates or wraps the item_cart_gift_available card and exposes its select-gift button. Before
 * building the holder, bind confirms that the button, an icon image and a title text all exist.
 * Both inflate overloads end in bind, which throws naming the first of the three ids it cannot
 * find.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import ru.evsarix.evsarix.R;

public final class ItemCartGiftAvailableBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * The only child view kept as a field. The icon and title that bind requires are reachable only
   * through the root.
   */
  @NonNull
  public final MaterialButton buttonSelectGift;

  public ItemCartGiftAvailableBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonSelectGift, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSelectGift = buttonSelectGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartGiftAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGiftAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the card itself; attachment is done by hand
    // just below.
    View root = inflater.inflate(R.layout.item_cart_gift_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGiftAvailableBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    // If the button is found but imageViewIcon is not, id stays on imageViewIcon and textViewTitle
    // is never searched.
    missingId: {
      id = R.id.buttonSelectGift;
      // The assignment casts the result. A view with this id that is not a MaterialButton throws
      // ClassCastException instead of the missing-view error.
      MaterialButton buttonSelectGift = rootView.findViewById(id);
      if (buttonSelectGift == null) {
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

      // All three lookups have succeeded here. A root that is not a MaterialCardView throws
      // ClassCastException.
      return new ItemCartGiftAvailableBinding((MaterialCardView) rootView, buttonSelectGift,
          imageViewIcon, textViewTitle);
    }
    // getResourceName converts the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
