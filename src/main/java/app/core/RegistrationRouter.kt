package app.core

import androidx.core.os.bundleOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.home.RegistrationResultUiModel

/**
 * Where the registration screen leads: to log-in, to the questionnaire for a new account, home
 * for an account that already existed.
 */
interface RegistrationRouter {
    fun getCurrentDestinationId(): NavigationCommand
    fun success(result: RegistrationResultUiModel): NavigationCommand
    fun failure(): NavigationCommand
}

class RegistrationNavigation : RegistrationRouter {

    /**
     * Per the code, this command leads to log-in.
     */
    override fun getCurrentDestinationId(): NavigationCommand = NavigationCommand.To(R.id.registration_to_login)

    /**
     * The result goes under "source", the key QuestionnaireArgs reads.
     */
    override fun success(result: RegistrationResultUiModel): NavigationCommand =
        NavigationCommand.To(R.id.registration_to_questionnaire, bundleOf("source" to result))

    /**
     * Per the code, this command leads home.
     */
    override fun failure(): NavigationCommand = NavigationCommand.To(R.id.registration_to_home)
}
