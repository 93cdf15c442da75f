package app.core

/**
 * Analytics event reported under the key onboarding_login.
 */
object OnboardingLoginScreen : AnalyticsEvent("onboarding_login")
