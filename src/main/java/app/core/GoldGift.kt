package app.core

import ru.evsarix.evsarix.network.evsarix.model.GoldStatusGift

/**
 * A gift of the gold collection as the gold status page lists it; [available] while in stock.
 */
data class GoldGift(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val brandLogoUrl: String,
    val available: Boolean
) {
    /**
     * Stock of zero or below makes the gift unavailable; the logo is the brand's thumbnail.
     */
    constructor(gift: GoldStatusGift) : this(gift.id, gift.name, gift.imageUrl, gift.brand.logoThumbUrl, gift.quantityInStock > 0)
}
