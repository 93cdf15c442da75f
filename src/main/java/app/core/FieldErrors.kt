package app.core

import androidx.annotation.StringRes

/**
 * The form's own errors for the e-mail and password fields; null means no error.
 */
data class FieldErrors(@StringRes val emailError: Int?, @StringRes val passwordError: Int?)
