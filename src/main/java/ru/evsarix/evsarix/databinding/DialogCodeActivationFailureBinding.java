/*
 * Binds a dialog layout made of a LinearLayout root and one message TextView. Both inflate
 * overloads delegate to bind, which casts the root and looks up text_view_message. When that view
 * is absent, bind throws a NullPointerException with the id's name.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCodeActivationFailureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child view the binding keeps a reference to.
   */
  @NonNull
  public final TextView textViewMessage;

  public DialogCodeActivationFailureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodeActivationFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeActivationFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_code_activation_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodeActivationFailureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast precedes the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the message view exists.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.text_view_message;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new DialogCodeActivationFailureBinding((LinearLayout) rootView, rootLayout,
          textViewMessage);
    }
    // Reached only by the break above, with id still R.id.text_view_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
