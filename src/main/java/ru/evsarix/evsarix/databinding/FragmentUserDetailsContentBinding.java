/*
 * Binds the fragment_user_details_content form: a save button, text inputs for birth date, email,
 * first name and last name, a phone input of type NoSelectionEditText, two GenderView views and
 * four TextInputLayout views. bind checks twelve required children in a fixed order. It is called
 * directly and also from FragmentUserDetailsBinding, which passes it the view found under
 * layoutContent. The inflate methods create the layout themselves and then call bind, so every
 * route yields the same fully resolved object or an exception.
 */
package ru.evsarix.evsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evsarix.evsarix.R;
import ru.evsarix.evsarix.view.GenderView;
import ru.evsarix.evsarix.view.NoSelectionEditText;

import androidx.viewbinding.ViewBinding;

public final class FragmentUserDetailsContentBinding implements ViewBinding {
    /**
     * Root of the form. bind casts it to RelativeLayout only after all twelve children are found.
     */
    public final RelativeLayout root;
    public final MaterialButton buttonSave;
    public final TextInputEditText birthDateInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final NoSelectionEditText phoneNumberInput;
    public final GenderView genderFemale;
    public final GenderView genderMale;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneNumberLayout;

    /**
     * Receives the root first, then the views in the same order bind looks them up, and finally
     * the root again as rootView.
     */
    public FragmentUserDetailsContentBinding(RelativeLayout root, MaterialButton buttonSave, TextInputEditText birthDateInput, TextInputEditText emailInput, TextInputEditText firstNameInput, TextInputEditText lastNameInput, NoSelectionEditText phoneNumberInput, GenderView genderFemale, GenderView genderMale, TextInputLayout emailLayout, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout phoneNumberLayout, RelativeLayout rootView) {
        this.root = root;
        this.buttonSave = buttonSave;
        this.birthDateInput = birthDateInput;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneNumberInput = phoneNumberInput;
        this.genderFemale = genderFemale;
        this.genderMale = genderMale;
        this.emailLayout = emailLayout;
        this.phoneNumberLayout = phoneNumberLayout;
    }

    /**
     * Walks twelve lookups, each nested inside the previous null check, so the first missing view
     * stops the walk and id holds the ID of the lookup that failed. For example, with buttonSave
     * and editTextBirthDate present but editTextEmail missing, id is R.id.editTextEmail when the
     * nesting unwinds, and the exception names it. A view found under the right ID but of another
     * class fails instead with ClassCastException at its cast.
     */
    public static FragmentUserDetailsContentBinding bind(View view) {
        int id = R.id.buttonSave;
        MaterialButton button = (MaterialButton) view.findViewById(R.id.buttonSave);
        if (button != null) {
            id = R.id.editTextBirthDate;
            TextInputEditText birthDate = (TextInputEditText) view.findViewById(R.id.editTextBirthDate);
            if (birthDate != null) {
                id = R.id.editTextEmail;
                TextInputEditText email = (TextInputEditText) view.findViewById(R.id.editTextEmail);
                if (email != null) {
                    id = R.id.editTextFirstName;
                    TextInputEditText firstName = (TextInputEditText) view.findViewById(R.id.editTextFirstName);
                    if (firstName != null) {
                        id = R.id.editTextLastName;
                        TextInputEditText lastName = (TextInputEditText) view.findViewById(R.id.editTextLastName);
                        if (lastName != null) {
                            id = R.id.editTextPhoneNumber;
                            // The view under editTextPhoneNumber must be a NoSelectionEditText
                            // rather than a plain TextInputEditText, or this cast throws.
                            NoSelectionEditText phoneNumber = (NoSelectionEditText) view.findViewById(R.id.editTextPhoneNumber);
                            if (phoneNumber != null) {
                                id = R.id.gender_female;
                                // Both GenderView lookups are required, female first and then
                                // male.
                                GenderView genderFemale = (GenderView) view.findViewById(R.id.gender_female);
                                if (genderFemale != null) {
                                    id = R.id.gender_male;
                                    GenderView genderMale = (GenderView) view.findViewById(R.id.gender_male);
                                    if (genderMale != null) {
                                        id = R.id.inputLayoutEmail;
                                        // The four TextInputLayout views are checked only after
                                        // every input and gender view has been found.
                                        TextInputLayout emailLayout = (TextInputLayout) view.findViewById(R.id.inputLayoutEmail);
                                        if (emailLayout != null) {
                                            id = R.id.inputLayoutFirstName;
                                            TextInputLayout firstNameLayout = (TextInputLayout) view.findViewById(R.id.inputLayoutFirstName);
                                            if (firstNameLayout != null) {
                                                id = R.id.inputLayoutLastName;
                                                TextInputLayout lastNameLayout = (TextInputLayout) view.findViewById(R.id.inputLayoutLastName);
                                                if (lastNameLayout != null) {
                                                    id = R.id.inputLayoutPhoneNumber;
                                                    TextInputLayout phoneNumberLayout = (TextInputLayout) view.findViewById(R.id.inputLayoutPhoneNumber);
                                                    if (phoneNumberLayout != null) {
                                                        RelativeLayout root;
                                                        // root and rootView hold the same RelativeLayout
                                                        // reference and are passed to the constructor in two
                                                        // positions.
                                                        RelativeLayout rootView = root = (RelativeLayout) view;
                                                        return new FragmentUserDetailsContentBinding(root, button, birthDate, email, firstName, lastName, phoneNumber, genderFemale, genderMale, emailLayout, firstNameLayout, lastNameLayout, phoneNumberLayout, rootView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. getResourceName turns the ID held in id into the
        // readable name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentUserDetailsContentBinding inflate(LayoutInflater inflater) {
        // Without a parent the form is inflated without container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentUserDetailsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout parameters. The view is added to
        // the parent only when attachToParent is true, and bind runs afterwards.
        View view = inflater.inflate(R.layout.fragment_user_details_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
