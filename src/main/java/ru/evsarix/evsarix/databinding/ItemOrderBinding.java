/*
 * Binds item_order, a MaterialCardView order card, and exposes four of its views as fields: date,
 * number, status and totalPrice. bind looks up six children, including a Barrier and a date icon
 * that must be present, and only then builds the binding. A missing child throws with its resource
 * name.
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

import com.google.android.material.card.MaterialCardView;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.LabelView;

import androidx.viewbinding.ViewBinding;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * The field names drop the textView prefix of their IDs; this one is found under textViewDate.
   */
  @NonNull
  public final TextView date;

  /**
   * Found under the ID textViewNumber.
   */
  @NonNull
  public final TextView number;

  /**
   * Found under textViewStatus as a LabelView. A view of any other type under that ID fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LabelView status;

  /**
   * Found under the ID textViewTotalPrice.
   */
  @NonNull
  public final TextView totalPrice;

  /**
   * The fields are set straight from arguments with no null checks, so the checks in bind are what
   * keep them non-null.
   */
  public ItemOrderBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull ImageView imageViewDateIcon, @NonNull TextView date, @NonNull TextView number,
      @NonNull LabelView status, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.date = date;
    this.number = number;
    this.status = status;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      // The Barrier is checked first and is required, so a layout without it fails here before any
      // text view is looked up.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imageViewDateIcon;
      ImageView imageViewDateIcon = rootView.findViewById(id);
      if (imageViewDateIcon == null) {
        break missingId;
      }

      // The local names match the fields, not the IDs, so the ID reported when this check fails is
      // textViewDate.
      id = R.id.textViewDate;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      LabelView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // The card root is cast only here, after all six children are found.
      return new ItemOrderBinding((MaterialCardView) rootView, barrier, imageViewDateIcon, date,
          number, status, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
