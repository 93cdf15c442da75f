/*
 * Gives typed access to the views of fragment_password_change, whose top view must be a ScrollView
 * holding three password edit fields with their input layouts, a save button, a progress bar and a
 * text view. inflate builds the tree and passes it to bind. bind looks up each child by id in a
 * fixed order and throws naming the first one absent. Only when all are found is the constructor
 * called to fill the public final fields. The binding keeps no state beyond these references.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
public final class FragmentPasswordChangeBinding implements ViewBinding {
  /**
   * The outermost view, the same object bind was given, cast to ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * editTextNewPassword and editTextNewPassword2 share a type, and their ids differ only by the
   * trailing 2, so mixing them up still compiles.
   */
  @NonNull
  public final TextInputEditText editTextNewPassword;

  @NonNull
  public final TextInputEditText editTextNewPassword2;

  @NonNull
  public final TextInputEditText editTextOldPassword;

  /**
   * Bound from input_layout_current_password, while its edit field is bound from
   * edit_text_old_password.
   */
  @NonNull
  public final TextInputLayout inputLayoutCurrentPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword2;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * After buttonSave come six parameters of type TextInputEditText or TextInputLayout. Their order
   * must match the call in bind exactly, because the compiler cannot catch a swap.
   */
  public FragmentPasswordChangeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonSave, @NonNull TextInputEditText editTextNewPassword,
      @NonNull TextInputEditText editTextNewPassword2,
      @NonNull TextInputEditText editTextOldPassword,
      @NonNull TextInputLayout inputLayoutCurrentPassword,
      @NonNull TextInputLayout inputLayoutNewPassword,
      @NonNull TextInputLayout inputLayoutNewPassword2, @NonNull ProgressBar progressBar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextNewPassword2 = editTextNewPassword2;
    this.editTextOldPassword = editTextOldPassword;
    this.inputLayoutCurrentPassword = inputLayoutCurrentPassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputLayoutNewPassword2 = inputLayoutNewPassword2;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching LayoutParams without attaching it, so bind works on the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_password_change, parent, false);
    // A null parent is allowed only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordChangeBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // If edit_text_old_password is absent, id was last set to R.id.edit_text_old_password, so the
    // exception names it even when later views such as progress_bar are also absent.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_text_new_password;
      TextInputEditText editTextNewPassword = rootView.findViewById(id);
      if (editTextNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_new_password2;
      TextInputEditText editTextNewPassword2 = rootView.findViewById(id);
      if (editTextNewPassword2 == null) {
        break missingId;
      }

      id = R.id.edit_text_old_password;
      TextInputEditText editTextOldPassword = rootView.findViewById(id);
      if (editTextOldPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_current_password;
      TextInputLayout inputLayoutCurrentPassword = rootView.findViewById(id);
      if (inputLayoutCurrentPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_new_password;
      TextInputLayout inputLayoutNewPassword = rootView.findViewById(id);
      if (inputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_new_password2;
      TextInputLayout inputLayoutNewPassword2 = rootView.findViewById(id);
      if (inputLayoutNewPassword2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // text_view is required as well: bind fails here if the layout lacks a view with this id.
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ScrollView, and only
      // after all nine lookups have passed.
      return new FragmentPasswordChangeBinding((ScrollView) rootView, buttonSave, editTextNewPassword,
          editTextNewPassword2, editTextOldPassword, inputLayoutCurrentPassword,
          inputLayoutNewPassword, inputLayoutNewPassword2, progressBar, textView);
    }
    // The numeric id becomes its resource name, so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
