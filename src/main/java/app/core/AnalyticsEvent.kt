package app.core

import android.os.Bundle

/**
 * An event for [Analytics]: [eventName] goes to Firebase Analytics with [params]; when [facebookName]
 * is set, the event also goes to the Facebook event logger with [fbParams] (or [params]), unless
 * [action] logs it there itself.
 */
abstract class AnalyticsEvent(val eventName: String, val facebookName: String? = null) {

    /**
     * Null by default: the event is then logged with its name only.
     */
    open val params: Bundle? = null

    open val fbParams: Bundle? = null

    /**
     * When set, Analytics.track runs this instead of logging facebookName itself.
     */
    open val action: ((Analytics2) -> Unit)? = null

    companion object {
        /**
         * These have no Facebook name, so they are only sent to Firebase.
         */
        val REGISTRATION: AnalyticsEvent = object : AnalyticsEvent("registration") {}
        val CARD_PAYMENT: AnalyticsEvent = object : AnalyticsEvent("card_payment") {}
        val VIEW_CART: AnalyticsEvent = object : AnalyticsEvent("view_cart") {}
    }
}
