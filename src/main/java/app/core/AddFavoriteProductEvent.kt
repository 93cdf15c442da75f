/*
 * Builds the analytics event for a product added to favourites. The params bundle is fixed at
 * construction from the id and name, and the action, run with an Analytics2 receiver, logs it with
 * the price as the event value. Equality and hashing use itemId, name and price only.
 */
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

class AddFavoriteProductEvent(
    val itemId: Int,
    val name: String,
    val price: Int
) : AnalyticsEvent(
    "favourite_add",
    "fb_mobile_add_to_wishlist"
) {
    override val params: Bundle = bundleOf(
        "fb_content_id" to itemId,
        "fb_content" to name,
        "fb_content_type" to "product",
        "fb_currency" to "RUB"
    )
    /**
     * Throws if facebookName is null; a price of 100 is logged as 100.0.
     */
    override val action: Analytics2.() -> Unit = {
        logger.logEvent(
            facebookName!!,
            price.toDouble(),
            params
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddFavoriteProductEvent) return false

        if (itemId != other.itemId) return false
        if (name != other.name) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + name.hashCode()
        result = 31 * result + price
        return result
    }

    override fun toString(): String {
        return "AddFavoriteProductEvent(itemId=$itemId, name=$name, price=$price)"
    }
}
