/*
 * An onboarding view model whose openScreen hands a navigation command to the base class's
 * postCommand.
 */
package app.core

class OnboardingViewModel(
    dispatchers: CoroutineDispatchers,
    private val analytics: Analytics,
    val navigation: OnboardingNavigation,
    val setOnboardingShownUseCase: SetOnboardingShownUseCase
) : BaseViewModel(dispatchers) {

    fun openScreen(command: NavigationCommand) = postCommand(command)
}
