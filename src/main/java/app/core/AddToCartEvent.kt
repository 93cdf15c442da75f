/*
 * Describes an add-to-cart analytics event with two parameter bundles, one with generic item keys
 * and one with Facebook content keys. Its action logs the Facebook event with the price as the
 * numeric value.
 */
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

class AddToCartEvent(id: Int, name: String, price: Int, quantity: Int) :
    AnalyticsEvent("add_to_cart", "fb_mobile_add_to_cart") {

    override val params: Bundle = bundleOf(
        "item_id" to id,
        "item_name" to name,
        "price" to price,
        "quantity" to quantity,
    )

    override val fbParams: Bundle = bundleOf(
        "fb_content_id" to id,
        "fb_content" to name,
        "fb_content_type" to "product",
        "fb_currency" to "RUB",
    )

    /**
     * The price goes in as the event's value, not as a bundle entry. The !! throws if the base
     * class holds no Facebook name.
     */
    override val action: (Analytics2) -> Unit = {
        it.logger.logEvent(facebookName!!, price.toDouble(), fbParams)
    }
}
