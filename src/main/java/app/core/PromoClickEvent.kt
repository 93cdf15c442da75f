/*
 * Analytics event promo_click with one parameter, which holds the given name under the key "name".
 */
package app.core

import androidx.core.os.bundleOf

class PromoClickEvent(name: String) : AnalyticsEvent(eventName = "promo_click") {
    override val params = bundleOf("name" to name)
}
