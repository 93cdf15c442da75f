package app.core

/**
 * Where the splash goes next.
 */
interface SplashNavigation {
    /** After the init data of a signed-in user is fetched. */
    fun afterInitDirection(): NavigationCommand

    /** A signed-out user who has seen the onboarding. */
    fun onboardingShownDirection(): NavigationCommand

    /** A first run: the onboarding. */
    fun onboardingRequiredDirection(): NavigationCommand
}
