/*
 * An analytics event named continue_shopping, with no other fields.
 */
package app.core

object ContinueShoppingDestination : AnalyticsEvent("continue_shopping")
