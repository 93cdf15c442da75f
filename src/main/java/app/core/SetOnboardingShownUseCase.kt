package app.core

/**
 * Marks the onboarding as shown, so later starts skip it.
 */
class SetOnboardingShownUseCase(private val contextRepository: ContextRepository) {
    fun execute() {
        // This only ever sets the flag to true; nothing here clears it.
        contextRepository.onboardingShown = true
    }
}
