/*
 * Gives typed access to the views of fragment_password_restore, whose top view must be a
 * ScrollView holding an email field with its input layout, a restore button, and header and
 * support text views. inflate builds the tree and passes it to bind. bind looks up each child by
 * id, throws naming the first absent one, and otherwise calls the constructor to fill the fields.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

/**
 * Генерируемый для разметки ViewBinding
 * Используется для быстрого доступа к view инстанцам
 */
public final class FragmentPasswordRestoreBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonRestorePassword;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextView textViewSupport;

  /**
   * Arguments arrive in the order bind passes them, and root is the same ScrollView as rootView.
   */
  public FragmentPasswordRestoreBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonRestorePassword, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull ScrollView root,
      @NonNull TextView textViewHeader, @NonNull TextView textViewSupport) {
    this.rootView = rootView;
    this.buttonRestorePassword = buttonRestorePassword;
    this.editTextEmail = editTextEmail;
    this.inputLayoutEmail = inputLayoutEmail;
    this.textViewSupport = textViewSupport;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done below, so bind gets the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_password_restore, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRestoreBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // If button_restore_password and edit_text_email exist but input_layout_email does not, the
    // break leaves id at R.id.input_layout_email, and the message names it.
    missingId: {
      id = R.id.button_restore_password;
      MaterialButton buttonRestorePassword = rootView.findViewById(id);
      if (buttonRestorePassword == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      TextInputEditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = rootView.findViewById(id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      // The top view is cast rather than looked up, so it cannot be reported missing. A top view
      // that is not a ScrollView throws ClassCastException here, before the header and support
      // views are checked.
      ScrollView root = (ScrollView) rootView;

      id = R.id.text_view_header;
      TextView textViewHeader = rootView.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.text_view_support;
      TextView textViewSupport = rootView.findViewById(id);
      if (textViewSupport == null) {
        break missingId;
      }

      return new FragmentPasswordRestoreBinding((ScrollView) rootView, buttonRestorePassword,
          editTextEmail, inputLayoutEmail, root, textViewHeader, textViewSupport);
    }
    // The numeric id is turned into its resource name, so the exception names the view instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
