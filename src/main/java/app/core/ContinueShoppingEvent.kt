package app.core

/** The user closed the add-to-cart dialog to go on shopping. */
object ContinueShoppingEvent : AnalyticsEvent("continue_shopping")
