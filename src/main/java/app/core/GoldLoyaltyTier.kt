/*
 * Single shared AnalyticsEvent instance built with the value "gold".
 */
package app.core

object GoldLoyaltyTier : AnalyticsEvent("gold")
