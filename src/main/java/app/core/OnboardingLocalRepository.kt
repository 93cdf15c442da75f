package app.core

/**
 * The onboarding's local data; its brands and demo products live in code.
 */
class OnboardingLocalRepository
