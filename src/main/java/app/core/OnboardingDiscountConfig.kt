/*
 * An analytics event named onboarding_discount, shared through a single instance.
 */
package app.core

class OnboardingDiscountConfig : AnalyticsEvent("onboarding_discount") {
    companion object {
        val instance: OnboardingDiscountConfig = OnboardingDiscountConfig()
    }
}
