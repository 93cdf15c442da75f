package app.core

import ru.evsarix.evsarix.R

/**
 * The splash's routes in the nav graph: home, log-in, onboarding.
 */
class SplashNavigator : SplashNavigation {
    override fun afterInitDirection(): NavigationCommand = NavigationCommand.To(R.id.splash_to_home)

    /**
     * Uses the shared loginOverRegistration command rather than a splash action.
     */
    override fun onboardingShownDirection(): NavigationCommand = loginOverRegistration

    override fun onboardingRequiredDirection(): NavigationCommand = NavigationCommand.To(R.id.splash_to_onboarding)
}
