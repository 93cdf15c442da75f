/*
 * Picks the start route once on creation. Logged-in users run the init fetch inside the
 * splash_init trace and then go to the after-init direction. Everyone else waits one second, then
 * goes to an onboarding direction chosen by the stored onboardingShown flag. Both paths post true
 * to appState only after navigate has been called.
 */
package app.core

import kotlinx.coroutines.delay

class SplashViewModel(
    dispatchers: CoroutineDispatchers,
    val navigation: SplashNavigation,
    val fetchInitUseCase: FetchInitUseCase,
    val isUserAuthorizedUseCase: PreferencesHolder2,
    val isOnboardingShownUseCase: IsOnboardingShownUseCase,
    val appState: BooleanStateHolder
) : BaseViewModel(dispatchers) {

    override fun onCreate() {
        launch {
            if (isUserAuthorizedUseCase.preferences.isLoggedIn) {
                runStartupTrace()
            } else {
                delayedNavigate()
            }
        }
    }

    private suspend fun runStartupTrace() {
        // The fetch is wrapped so its time is recorded under the splash_init trace name.
        inTrace("splash_init") {
            fetchInitUseCase.execute()
        }
        navigate(navigation.afterInitDirection())
        appState.mutableState.postValue(true)
    }

    private suspend fun delayedNavigate() {
        delay(1_000L)
        navigate(
            if (isOnboardingShownUseCase.preferences.onboardingShown) navigation.onboardingShownDirection()
            else navigation.onboardingRequiredDirection()
        )
        appState.mutableState.postValue(true)
    }
}
