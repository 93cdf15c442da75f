/*
 * Gives typed access to the views of the dialog_qr_code_activation_success layout, so callers need
 * no lookups of their own. Either inflate overload builds the view tree and passes it to bind.
 * bind finds the three text views by id and only then calls the private constructor. If any of
 * those views is absent, bind throws instead of returning a binding with a null field.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.evsarix.evsarix.R;

public final class DialogQrCodeActivationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValue;

  private DialogQrCodeActivationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.container = container;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeActivationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets that parent's layout parameters, but attaching is left
    // false and done by hand below. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_qr_code_activation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeActivationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves in id the first view that was
    // not found. For example, if textViewMessage is found but textViewTitle is not, the message
    // names textViewTitle and textViewValue is never searched.
    missingId: {
      // container is not looked up: it is the root itself cast to LinearLayout, so container and
      // rootView hold the same view. A root of any other type throws ClassCastException here,
      // before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textViewMessage;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = rootView.findViewById(id);
      if (textViewValue == null) {
        break missingId;
      }

      return new DialogQrCodeActivationSuccessBinding((LinearLayout) rootView, container,
          textViewMessage, textViewTitle, textViewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
