/*
 * Lets the user edit a profile (first and last name, phone, email, gender, birth date) and save it
 * through UserDetailsViewModel. The view model holds two objects: userDetails, the full current
 * state, and draftUserDetails, where a field stays null until the user changes it. Input listeners
 * and pickers write into both objects. Save validates only the draft and asks the view model to
 * update only when something changed and no error was found. The observer on userDetailsLiveData
 * fills the screen. It detaches the text watchers while doing so, so that filling the inputs in
 * code is not recorded as a user edit.
 */
package ru.evsarix.evsarix.ui.profile.user_details

import android.app.DatePickerDialog
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import app.core.BaseScreenFragment
import app.core.FieldsErrors
import app.core.Gender
import app.core.SafeClickListener
import app.core.TitleFadeListener
import app.core.UserDetailsResult
import app.core.UserDetailsViewModel
import app.core.emitSuccess
import app.core.equalsWithoutId
import app.core.getColorCompat
import app.core.getDrawableCompat
import app.core.getSupportActivity
import app.core.hideKeyboardFromActivity
import app.core.makeReadOnly
import app.core.setTextValue
import app.core.showSnackbar
import app.core.showToast
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentUserDetailsBinding

class UserDetailsFragment : BaseScreenFragment<UserDetailsViewModel>() {

    override val viewModel: UserDetailsViewModel by viewModel()
    /**
     * Binds to the view already inflated from the layout given in createConfiguration, instead of
     * inflating its own.
     */
    private val binding: FragmentUserDetailsBinding by viewBinding(CreateMethod.BIND)

    /**
     * Keeps a reference to each attached watcher so clearTextWatchers can detach exactly these
     * instances.
     */
    private var firstNameWatcher: TextWatcher? = null
    private var lastNameWatcher: TextWatcher? = null
    private var phoneNumberWatcher: TextWatcher? = null
    /**
     * The platform phone formatter is a separate watcher on the same input, so it must be detached
     * and re-attached together with phoneNumberWatcher.
     */
    private var phoneFormatWatcher: TextWatcher? = null
    private var emailWatcher: TextWatcher? = null

    /**
     * Handles the date picker result by writing the date into both the draft and the current
     * state, then showing it as "day monthName year".
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        // Внимание! указанный месяц это значение с 0 до 11
        val newDate = Calendar.getInstance().run {
            set(year, month, dayOfMonth)
            time
        }
        viewModel.run {
            draftUserDetails.birthDate = newDate
            userDetails.birthDate = newDate
        }
        with(binding.content.birthDateInput) {
            // The month name comes from the default locale. For example, day 5, month 2 and year
            // 2000 shows "5 March 2000" in an English locale, because months is indexed from 0.
            val valueToDisplay = "$dayOfMonth ${DateFormatSymbols().months[month]} $year"
            setTextValue(valueToDisplay)
        }
    }

    override fun createConfiguration(): Configuration {
        return Configuration(
            R.layout.fragment_user_details,
            "user_details"
        )
    }

    /**
     * Registers three observers: user details fill the form and title, loading toggles the loader,
     * and one-shot results show validation errors, messages or a saved toast.
     */
    override fun onBindViews() {
        viewModel.userDetailsLiveData.observe(viewLifecycleOwner, { userDetails ->
            userDetails.email?.let {
                binding.emailText.text = it
            }

            val firstName = userDetails.firstName
            val lastName = userDetails.lastName
            // Joins the trimmed first and last names with one space, adding the space only when
            // both are present. For example, " Ivan " and null give "Ivan".
            val title = buildString {
                if (!firstName.isNullOrBlank()) {
                    append(firstName.trim())
                }
                if (!lastName.isNullOrBlank()) {
                    if (isNotEmpty()) {
                        append(" ")
                    }
                    append(lastName.trim())
                }
            }
            // A blank result is turned into null so the elvis operator falls back to the default
            // app bar title.
            binding.collapsingToolbar.title = title.ifBlank {
                null
            } ?: getString(R.string.profile_default_appbar_title)

            // The watchers must be off while values are set from the model. Otherwise each
            // setTextValue would run afterTextChanged and copy the loaded values into
            // draftUserDetails, so Save would treat unchanged data as edited.
            clearTextWatchers()
            with(binding.content) {
                // Null fields leave whatever the input already shows.
                userDetails.firstName?.let(firstNameInput::setTextValue)
                userDetails.lastName?.let(lastNameInput::setTextValue)
                userDetails.phone?.let(phoneNumberInput::setTextValue)
                userDetails.email?.let(emailInput::setTextValue)
            }
            addTextWatchers()

            // The selected gender is tinted with primary_500 and the other with gray_700. With no
            // gender set, both buttons keep their current look.
            userDetails.gender?.let { gender ->
                val primaryColor = requireContext().getColorCompat(R.color.primary_500)
                val grayColor = requireContext().getColorCompat(R.color.gray_700)
                val maleColor = if (gender is Gender.Male) primaryColor else grayColor
                val femaleColor = if (gender is Gender.Female) primaryColor else grayColor
                val maleDrawable = requireContext().getDrawableCompat(R.drawable.ic_male)!!.apply {
                    setTint(maleColor)
                }
                val femaleDrawable = requireContext().getDrawableCompat(R.drawable.ic_female)!!.apply {
                    setTint(femaleColor)
                }
                with(binding.content) {
                    genderMale.setSelectedState(maleColor, maleDrawable, gender is Gender.Male)
                    genderFemale.setSelectedState(femaleColor, femaleDrawable, gender is Gender.Female)
                }
            }

            // Builds the same "day monthName year" text as dateSetListener, so a loaded date and a
            // picked date look alike.
            userDetails.birthDate?.let { birthDate ->
                with(binding.content.birthDateInput) {
                    val calendar = Calendar.getInstance().apply {
                        time = birthDate
                    }
                    val suffixes = DateFormatSymbols().months
                    val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
                    val monthName = suffixes[calendar[Calendar.MONTH]]
                    val year = calendar[Calendar.YEAR]
                    val valueToDisplay = "$dayOfMonth $monthName $year"
                    setTextValue(valueToDisplay)
                }
            }
        })
        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            listener?.onLoaderVisibilityChanged(loading)
        })
        viewModel.result.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.run {
                when (this) {
                    is UserDetailsResult.InvalidFields -> {
                        val fieldsErrors = errors
                        with(binding) {
                            // Scrolls by minus the current offsets, which takes the scroll view
                            // back to x 0, y 0, and only when at least one field has an error.
                            if (fieldsErrors.firstNameError != null || fieldsErrors.emailError != null) {
                                nestedScrollView.run {
                                    smoothScrollBy(
                                        0 - scrollX,
                                        0 - scrollY,
                                        DEFAULT_SCROLL_ANIMATION_DURATION
                                    )
                                }
                            }
                            with(content) {
                                // Setting a null error clears the message, so an InvalidFields
                                // result with no errors also removes earlier messages.
                                firstNameInput.error = fieldsErrors.firstNameError
                                emailLayout.error = fieldsErrors.emailError
                            }
                        }
                    }
                    is UserDetailsResult.ShowMessage -> {
                        requireView().showSnackbar(text)
                    }
                    UserDetailsResult.Saved -> {
                        requireContext().showToast(getString(R.string.user_details_data_changed))
                    }
                }
            }
        })
    }

    /**
     * Sets up the toolbar and all click and text listeners. These listeners are the only paths by
     * which the user changes the view model's draft.
     */
    override fun onPrepareViews() {
        val supportActivity = getSupportActivity()
        supportActivity?.run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                // The action bar title is emptied; the collapsing toolbar title set in onBindViews
                // shows the name instead.
                title = ""
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            // Focus is cleared before going back.
            clearInputFocus()
            requireActivity().onBackPressed()
        }
        // The email text is passed to TitleFadeListener, which is registered to receive app bar
        // offset changes.
        binding.appBar.addOnOffsetChangedListener(TitleFadeListener(binding.emailText))
        with(binding.content.genderMale) {
            setOnClickListener(
                SafeClickListener(500L) {
                    clearInputFocus()

                    viewModel.run {
                        val newGender = Gender.Male()
                        // The draft gender is set only when it differs from the current one,
                        // ignoring id. For example, tapping Male again when Male is already stored
                        // leaves the draft unchanged, while userDetails is still replaced with a
                        // new Gender.Male.
                        if (!userDetails.gender.equalsWithoutId(newGender)) {
                            draftUserDetails.gender = newGender
                        }
                        userDetails.gender = newGender
                    }
                    // The tints are applied here directly, without waiting for the LiveData
                    // observer.
                    val primaryColor = requireContext().getColorCompat(R.color.primary_500)
                    val unselectedColor = requireContext().getColorCompat(R.color.gray_700)
                    val maleDrawable = requireContext().getDrawableCompat(R.drawable.ic_male)!!.apply {
                        setTint(primaryColor)
                    }
                    val femaleDrawable = requireContext().getDrawableCompat(R.drawable.ic_female)!!.apply {
                        setTint(unselectedColor)
                    }
                    with(this@UserDetailsFragment.binding.content) {
                        genderMale.setSelectedState(primaryColor, maleDrawable, true)
                        genderFemale.setSelectedState(unselectedColor, femaleDrawable, false)
                    }
                }
            )
        }
        with(binding.content.genderFemale) {
            setOnClickListener(
                SafeClickListener(500L) {
                    clearInputFocus()

                    viewModel.run {
                        val newGender = Gender.Female()
                        // Same rule as the male button: the draft changes only when the gender
                        // differs from the stored one, ignoring id.
                        if (!userDetails.gender.equalsWithoutId(newGender)) {
                            draftUserDetails.gender = newGender
                        }
                        userDetails.gender = newGender
                    }
                    val primaryColor = requireContext().getColorCompat(R.color.primary_500)
                    val unselectedColor = requireContext().getColorCompat(R.color.gray_700)
                    val maleDrawable = requireContext().getDrawableCompat(R.drawable.ic_male)!!.apply {
                        setTint(unselectedColor)
                    }
                    val femaleDrawable = requireContext().getDrawableCompat(R.drawable.ic_female)!!.apply {
                        setTint(primaryColor)
                    }
                    with(this@UserDetailsFragment.binding.content) {
                        genderMale.setSelectedState(unselectedColor, maleDrawable, false)
                        genderFemale.setSelectedState(primaryColor, femaleDrawable, true)
                    }
                }
            )
        }
        // Attaches the input watchers so that typing updates the view model.
        addTextWatchers()
        binding.content.birthDateInput.run {
            // The birth date field is read-only, so a date can only be entered through the picker
            // opened by a click.
            makeReadOnly()

            setOnClickListener(
                SafeClickListener(500L) {
                    clearInputFocus()

                    // The picker starts on the stored birth date, or on today when none is stored.
                    val initialDate = viewModel.userDetails.birthDate ?: Date()
                    val initialCalendar = Calendar.getInstance().apply {
                        time = initialDate
                    }
                    val datePickerDialog = DatePickerDialog(
                        requireContext(),
                        dateSetListener,
                        initialCalendar[Calendar.YEAR],
                        initialCalendar[Calendar.MONTH],
                        initialCalendar[Calendar.DAY_OF_MONTH]
                    )
                    // The latest date the picker allows is today minus MINIMAL_PERSON_AGE years,
                    // so no date for a person younger than 14 can be picked.
                    val partnerAgeInMillis = Calendar.getInstance().run {
                        time = Date()
                        add(Calendar.YEAR, -MINIMAL_PERSON_AGE)

                        time.time
                    }
                    datePickerDialog.datePicker.maxDate = partnerAgeInMillis
                    datePickerDialog.setTitle("")

                    datePickerDialog.show()
                }
            )
        }
        // Handles Save in three ways: an all-null draft is reported as nothing changed, invalid
        // fields are reported, and otherwise the update is requested.
        binding.content.buttonSave.setOnClickListener(
            SafeClickListener(500L) {
                viewModel.run {
                    if (
                        draftUserDetails.run {
                            firstName == null && lastName == null && phone == null &&
                                    email == null && birthDate == null && gender == null
                        }
                    ) {
                        onNothingChanged()
                    } else {
                        // Only the email is checked, and first name always gets a null error. A
                        // null email (untouched) passes. A cleared field becomes "" after trimming
                        // and gets the length error. Any other text must match
                        // Patterns.EMAIL_ADDRESS, otherwise it gets the format error. The string
                        // resource id is turned into text by resourceProvider.
                        val fieldsErrors = draftUserDetails.run {
                            FieldsErrors(
                                firstNameError = null,
                                emailError = email?.run {
                                    when {
                                        isEmpty() -> R.string.error_email_length
                                        Patterns.EMAIL_ADDRESS.matcher(email!!)
                                            .matches() -> null
                                        else -> R.string.error_email_format
                                    }
                                }?.run(resourceProvider::getString)
                            )
                        }
                        // This result is emitted even when there are no errors, so the observer
                        // clears any earlier error messages before the update starts.
                        mutableResult.emitSuccess(UserDetailsResult.InvalidFields(fieldsErrors))
                        if (
                            fieldsErrors.run {
                                firstNameError == null && emailError == null
                            }
                        ) {
                            updateUserDetails()
                        }
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        // Hides the keyboard before the view is destroyed.
        activity?.hideKeyboardFromActivity()
        super.onDestroyView()
    }

    /**
     * Each watcher writes only in afterTextChanged, storing the value in the draft and mirroring
     * it into userDetails. Names and email are trimmed first, so an input holding only spaces is
     * stored as "".
     */
    private fun addTextWatchers() {
        with(binding.content) {
            firstNameInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        viewModel.run {
                            draftUserDetails.firstName = editable.toString().trim()
                            userDetails.firstName = draftUserDetails.firstName
                        }
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }.also { firstNameWatcher = it }
            )
            lastNameInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        viewModel.run {
                            draftUserDetails.lastName = editable.toString().trim()
                            userDetails.lastName = draftUserDetails.lastName
                        }
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }.also { lastNameWatcher = it }
            )
            phoneNumberInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // The phone is stored exactly as shown, without trimming, so it includes any
                    // characters added by the formatting watcher attached next.
                    override fun afterTextChanged(editable: Editable?) {
                        viewModel.run {
                            editable.toString().run {
                                draftUserDetails.phone = this
                                userDetails.phone = this
                            }
                        }
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }.also { phoneNumberWatcher = it }
            )
            // Formats the phone number with the rules for the "RU" region.
            phoneNumberInput.addTextChangedListener(
                PhoneNumberFormattingTextWatcher("RU").also { phoneFormatWatcher = it }
            )
            emailInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        viewModel.run {
                            draftUserDetails.email = editable.toString().trim()
                            userDetails.email = draftUserDetails.email
                        }
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }.also { emailWatcher = it }
            )
        }
    }

    /**
     * Detaches the watcher instances stored in the fields. Watchers attached before the last
     * addTextWatchers call are not in the fields, so they are not removed here.
     */
    private fun clearTextWatchers() {
        with(binding.content) {
            firstNameInput.removeTextChangedListener(firstNameWatcher)
            lastNameInput.removeTextChangedListener(lastNameWatcher)
            phoneNumberInput.removeTextChangedListener(phoneNumberWatcher)
            phoneNumberInput.removeTextChangedListener(phoneFormatWatcher)
            emailInput.removeTextChangedListener(emailWatcher)
        }
    }

    /**
     * Used before each picker, gender change and back press, so no text input keeps focus.
     */
    private fun clearInputFocus() {
        with(binding.content) {
            firstNameInput.clearFocus()
            lastNameInput.clearFocus()
            phoneNumberInput.clearFocus()
            emailInput.clearFocus()
        }
    }

    companion object {
        /**
         * Duration passed to smoothScrollBy when scrolling back to the error fields.
         */
        private const val DEFAULT_SCROLL_ANIMATION_DURATION = 250
        /**
         * Number of years subtracted from today to get the latest birth date the picker allows.
         */
        private const val MINIMAL_PERSON_AGE = 14
    }
}
