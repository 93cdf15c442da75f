package app.core

/**
 * Only wraps a ContextRepository, whose onboardingShown flag it answers.
 */
class IsOnboardingShownUseCase(
    val preferences: ContextRepository
)
