package app.core

import androidx.annotation.StringRes

/**
 * What the log-in screen is told to show.
 */
sealed class LoginCommand {
    /**
     * A string resource id, which the screen resolves to text.
     */
    data class ShowError(@StringRes val error: Int) : LoginCommand()
    data class ShowFieldErrors(val errors: FieldErrors) : LoginCommand()
    object HideKeyboard : LoginCommand()
    object ShowVkErrorDialog : LoginCommand()
}
