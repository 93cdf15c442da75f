package app.core

import ru.evsarix.evsarix.models.PhotoUiModel
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.network.evsarix.model.ItemVariant
import ru.evsarix.evsarix.network.evsarix.model.LineItem

/**
 * Maps a server item variant to the UI variant. Totals are the price less the discount (the
 * promotional one when the variant has it); a variant without photos shows its image.
 */
fun ItemVariant.toItemVariantUi(): FavoriteProduct {
    val color = color?.let { ColorUiModel(it.code, it.name) }
    // Without a promotional discount, the ordinary one is used, so both totals match: price 1000
    // and discount 100 give 900 twice.
    val promotionalThreshold = promotionalDiscountThreshold ?: discountThreshold
    // Only a null photo list falls back to imageUrl; an empty list stays empty, and a null
    // imageUrl gives no photo.
    return FavoriteProduct(
        variantId = id,
        itemId = itemId,
        photos = photos?.map { PhotoUiModel(it.imageUrl, it.imageThumbUrl) }
            ?: listOfNotNull(imageUrl?.let { PhotoUiModel(it) }),
        color = color,
        size = size,
        name = name,
        price = price,
        minDiscount = minDiscount,
        discountThreshold = discountThreshold,
        promotionalDiscountThreshold = promotionalThreshold,
        totalPrice = price - discountThreshold,
        promotionalTotalPrice = price - promotionalThreshold,
        quantityInStock = quantityInStock,
        article = sku,
        promoType = promoType,
        promoStartsAt = promoStartsAt,
        promoEndsAt = promoEndsAt,
        reviews = reviews.orEmpty().map { it.toReviewUi() },
        variant = null,
        url = url,
    )
}

/** A server line item as the cart and the add-to-cart dialog show it. */
fun LineItem.toLineItemUiModel(): LineItemUiModel = LineItemUiModel(
    id = id,
    isGift = gift ?: false,
    quantity = quantity,
    itemName = itemName,
    itemVariant = itemVariant.toItemVariantUi(),
    availableQuantity = itemVariant.quantityInStock,
)
