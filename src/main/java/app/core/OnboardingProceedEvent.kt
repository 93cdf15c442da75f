/*
 * Singleton analytics event sent under the name onboarding_proceed_2.
 */
package app.core

object OnboardingProceedEvent: AnalyticsEvent("onboarding_proceed_2")
