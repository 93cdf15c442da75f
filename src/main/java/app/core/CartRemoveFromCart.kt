package app.core

/**
 * A line item was removed from the cart.
 */
object CartRemoveFromCart : AnalyticsEvent("remove_from_cart")
