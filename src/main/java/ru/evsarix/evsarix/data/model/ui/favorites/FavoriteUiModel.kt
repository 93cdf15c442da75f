/*
 * Holds one favorited item for list display, with promo-dependent values computed on every read
 * rather than stored. The promo label, colour and flags come from helpers imported from app.core
 * and applied to the three promo fields. The active-promo flag then chooses which discount
 * threshold applies.
 */
package ru.evsarix.evsarix.data.model.ui.favorites

import app.core.HomeItemMarker
import app.core.ListItem
import app.core.PromoInfo
import app.core.promoColor
import app.core.promoTypeString
import app.core.isPromoActive
import app.core.isSpecialPromoProduct
import java.util.Date

data class FavoriteUiModel(
    val favoriteId: Int,
    val itemId: Int,
    val name: String,
    val imageUrl: String,
    val quantity: Int,
    val price: Int,
    val discountThreshold: Int,
    val promotionalDiscountThreshold: Int,
    override val promoType: String?,
    override val promoStartsAt: Date?,
    override val promoEndsAt: Date?,
) : ListItem,
    PromoInfo,
    HomeItemMarker {

    /**
     * This is promotionalDiscountThreshold while isPromoProduct is true and discountThreshold
     * otherwise, so it can change whenever isPromoActive() changes, even though the object itself
     * does not.
     */
    val actualDiscountThreshold: Int
        get() = if (isPromoProduct) {
            promotionalDiscountThreshold
        } else {
            discountThreshold
        }

    val promoTypeColor: Int
        get() = this.promoColor

    val promoTypeName: Int
        get() = this.promoTypeString

    val isLimitedItem: Boolean
        get() = isSpecialPromoProduct()

    /**
     * It is recomputed on each access and is not a constructor property, so the data-class equals,
     * hashCode and copy ignore it.
     */
    override val isPromoProduct: Boolean
        get() = isPromoActive()

    /**
     * The id is keyed by favoriteId, not itemId, so favoriteId 42 gives "FAVORITE_ITEM42".
     */
    override fun getId(): Any = ID + favoriteId

    // The favorite's own id is labelled "id" in the text form.
    override fun toString(): String =
        "FavoriteUiModel(id=$favoriteId, itemId=$itemId, name=$name, imageUrl=$imageUrl, " +
            "quantity=$quantity, price=$price, discountThreshold=$discountThreshold, " +
            "promotionalDiscountThreshold=$promotionalDiscountThreshold, promoType=$promoType, " +
            "promoStartsAt=$promoStartsAt, promoEndsAt=$promoEndsAt)"

    companion object {
        private const val ID = "FAVORITE_ITEM"
    }
}
