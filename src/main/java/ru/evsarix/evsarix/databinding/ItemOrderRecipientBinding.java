/*
 * Gives typed access to the email, name and phone number views of the item_order_recipient card.
 * bind finds four children in order and throws, naming the first absent one. The recipient title
 * view has to exist but gets no field.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.InfoTextView;

public final class ItemOrderRecipientBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final InfoTextView emailView;

  @NonNull
  public final InfoTextView nameView;

  @NonNull
  public final InfoTextView phoneNumberView;

  /**
   * Three InfoTextView parameters come in a row. Passing them in another order still compiles, but
   * each value would show in the wrong view.
   */
  public ItemOrderRecipientBinding(@NonNull MaterialCardView rootView,
      @NonNull InfoTextView emailView, @NonNull InfoTextView nameView,
      @NonNull InfoTextView phoneNumberView, @NonNull TextView recipientView) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.nameView = nameView;
    this.phoneNumberView = phoneNumberView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRecipientBinding bind(@NonNull View rootView) {
    // For example, if text_view_email is absent, the first check breaks and the message names it,
    // even when later views are also missing.
    int id;
    missingId: {
      id = R.id.text_view_email;
      InfoTextView emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      InfoTextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.text_view_phone_number;
      InfoTextView phoneNumberView = rootView.findViewById(id);
      if (phoneNumberView == null) {
        break missingId;
      }

      // The note card binding also looks up text_view_recipient. findViewById searches only inside
      // the given root, so the same ID in both layouts does not clash.
      id = R.id.text_view_recipient;
      TextView recipientView = rootView.findViewById(id);
      if (recipientView == null) {
        break missingId;
      }

      return new ItemOrderRecipientBinding((MaterialCardView) rootView, emailView, nameView,
          phoneNumberView, recipientView);
    }
    // The message carries the full resource name of the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
