package app.core

/**
 * Analytics event reported under the key onboarding_price_continue.
 */
object OnboardingPriceContinue : AnalyticsEvent("onboarding_price_continue")
