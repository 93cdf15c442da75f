package app.core

import androidx.core.os.bundleOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.home.RegistrationResultUiModel

/**
 * Where the log-in screen leads.
 */
interface LoginNavigator {
    fun toAfterLogin(): NavigationCommand
    fun toRegistrationResult(result: RegistrationResultUiModel): NavigationCommand
    fun toRestorePassword(): NavigationCommand
}

/**
 * Leads home after log-in, or to the questionnaire when the account was just created.
 */
class LoginNavigation : LoginNavigator {

    override fun toAfterLogin(): NavigationCommand = NavigationCommand.To(R.id.login_to_home)

    /**
     * The questionnaire reads the result under the key "source"; bundleOf throws for a type a
     * Bundle cannot hold.
     */
    override fun toRegistrationResult(result: RegistrationResultUiModel): NavigationCommand =
        NavigationCommand.To(R.id.login_to_questionnaire, bundleOf("source" to result))

    override fun toRestorePassword(): NavigationCommand = NavigationCommand.To(R.id.login_to_password_restore)
}
