/*
 * Checks and inflates the item_order_note layout, a card holding a note text and a recipient text.
 * bind looks up both views and throws if either is absent. The resulting binding exposes no field
 * for either text, only the root card.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import ru.evsarix.evsarix.R;

public final class ItemOrderNoteBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * noteView and recipientView only show that bind found them; the constructor stores the root
   * alone.
   */
  public ItemOrderNoteBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView noteView, @NonNull TextView recipientView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. The parent supplies layout params, the flag decides
    // whether to add the view, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The note view is looked up before the recipient view, so when both are absent the
      // exception names text_view_note.
      id = R.id.text_view_note;
      AppCompatTextView noteView = rootView.findViewById(id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.text_view_recipient;
      TextView recipientView = rootView.findViewById(id);
      if (recipientView == null) {
        break missingId;
      }

      return new ItemOrderNoteBinding((MaterialCardView) rootView, noteView, recipientView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
