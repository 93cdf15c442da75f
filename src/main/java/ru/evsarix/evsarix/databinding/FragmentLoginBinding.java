/*
 * Gives typed access to the fragment_login layout inside a ScrollView root: three buttons, email
 * and password text fields, two text input layouts and two image views. The constructor is
 * private, so inflate and bind are the only ways to get an instance. bind finds all nine views by
 * id before it constructs the holder, so every field of a returned holder is set.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final MaterialButton buttonRestorePassword;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final ImageView imageViewFacebook;

  @NonNull
  public final ImageView imageViewVk;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonLogin,
      @NonNull MaterialButton buttonRegister, @NonNull MaterialButton buttonRestorePassword,
      @NonNull TextInputEditText editTextEmail, @NonNull TextInputEditText editTextPassword,
      @NonNull ImageView imageViewFacebook, @NonNull ImageView imageViewVk,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutPassword) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.buttonRestorePassword = buttonRestorePassword;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imageViewFacebook = imageViewFacebook;
    this.imageViewVk = imageViewVk;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout parameters without attaching the root. The explicit addView below
    // runs only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the nine lookups. Breaking out of the labelled block
    // therefore leaves it naming the first missing view, and getResourceName turns that id into a
    // readable name for the exception.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      MaterialButton buttonRegister = rootView.findViewById(id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.buttonRestorePassword;
      MaterialButton buttonRestorePassword = rootView.findViewById(id);
      if (buttonRestorePassword == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      // The generic findViewById result is cast to the declared type, so a view of another type
      // with this id throws ClassCastException.
      TextInputEditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      TextInputEditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.imageViewFacebook;
      ImageView imageViewFacebook = rootView.findViewById(id);
      if (imageViewFacebook == null) {
        break missingId;
      }

      id = R.id.imageViewVk;
      ImageView imageViewVk = rootView.findViewById(id);
      if (imageViewVk == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      TextInputLayout inputLayoutEmail = rootView.findViewById(id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutPassword;
      TextInputLayout inputLayoutPassword = rootView.findViewById(id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a ScrollView or the cast
      // fails.
      return new FragmentLoginBinding((ScrollView) rootView, buttonLogin, buttonRegister,
          buttonRestorePassword, editTextEmail, editTextPassword, imageViewFacebook, imageViewVk,
          inputLayoutEmail, inputLayoutPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
