package app.core

import ru.evsarix.evsarix.models.home.RegistrationResultUiModel

/**
 * Where the log-in screen leads.
 */
interface LoginNavigator {
    fun toAfterLogin(): NavigationCommand
    fun toRegistrationResult(result: RegistrationResultUiModel): NavigationCommand
    fun toRestorePassword(): NavigationCommand
}
