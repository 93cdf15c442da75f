package app.core

import ru.evsarix.evsarix.R

/**
 * Where the onboarding screens lead.
 */
interface OnboardingNavigation {
    fun toNextScreen(): NavigationCommand
    fun toRegister(): NavigationCommand
    fun toLogin(): NavigationCommand
}

class OnboardingNavigator : OnboardingNavigation {
    /** Each onboarding screen names its next one with the same action id. */
    override fun toNextScreen(): NavigationCommand = NavigationCommand.To(R.id.onboarding_next)
    override fun toRegister(): NavigationCommand = NavigationCommand.To(R.id.onboarding_to_registration)
    /**
     * This does not mark onboarding as shown; OnboardingBrandsViewModel.onLogin does that before
     * posting it.
     */
    override fun toLogin(): NavigationCommand = loginOverRegistration
}

/** Log-in with registration below it, where log-in's "Зарегистрироваться" (back) leads. */
val loginOverRegistration: NavigationCommand = NavigationCommand.Steps(
    NavigationCommand.To(R.id.onboarding_to_registration), NavigationCommand.To(R.id.registration_to_login)
)
