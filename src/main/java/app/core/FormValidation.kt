package app.core

import androidx.annotation.StringRes

/**
 * The registration form's own errors for its fields; null means the field is valid.
 */
data class FormValidation(@StringRes val emailError: Int?, @StringRes val passwordError: Int?)
