/*
 * Three analytics events, each an object passing its fixed event name to AnalyticsEvent.
 */
package app.core

/**
 * Screen analytics events.
 */
sealed class ScreenEvent(name: String) : AnalyticsEvent(name) {
    object OPEN : ScreenEvent("collection_open")
    object QrCodeOpened : ScreenEvent("qr_code_open")
    object PromoCodeOpened : ScreenEvent("promo_code_open")
}
