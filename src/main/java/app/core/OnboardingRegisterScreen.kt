/*
 * Defines a singleton analytics event with the name onboarding_register.
 */
package app.core

object OnboardingRegisterScreen : AnalyticsEvent("onboarding_register")
