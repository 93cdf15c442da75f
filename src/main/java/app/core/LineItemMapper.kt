package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.PromoGiftUiModel
import ru.evsarix.evsarix.models.PhotoUiModel
import ru.evsarix.evsarix.network.evsarix.model.ItemVariant
import ru.evsarix.evsarix.network.evsarix.model.LineItem
import ru.evsarix.evsarix.network.evsarix.model.promotions.GiftLineItem

/**
 * A cart line as the cart and order screens show it; the stock caps the quantity picker. The
 * applied discount starts at none: the cart spreads its own over the lines.
 */
fun LineItem.toLineItemUiModel(): LineItemUiModel = LineItemUiModel(
    id = id,
    isGift = gift ?: false,
    quantity = quantity,
    itemName = itemName,
    itemVariant = itemVariant.toItemVariantUiModel(),
    availableQuantity = itemVariant.quantityInStock
)

/**
 * A chosen promotion gift in the cart or in an order.
 */
fun GiftLineItem.toGiftLineItemUiModel(): GiftLineItemUiModel = GiftLineItemUiModel(
    itemId = id,
    gift = PromoGiftUiModel(giftId = promoGift.id, name = promoGift.name, photoUrl = promoGift.photoUrl, isEnabled = true)
)

private fun ItemVariant.toItemVariantUiModel(): FavoriteProduct {
    // Without a promotional threshold the regular one stands for both.
    val promoThreshold = promotionalDiscountThreshold ?: discountThreshold
    return FavoriteProduct(
        variantId = id,
        itemId = itemId,
        photos = photos?.map { PhotoUiModel(it.imageUrl, it.imageThumbUrl) }
            ?: listOfNotNull(imageUrl?.let { PhotoUiModel(it) }),
        color = color?.let { ColorUiModel(it.code, it.name) },
        size = size,
        name = name,
        price = price,
        minDiscount = minDiscount,
        discountThreshold = discountThreshold,
        promotionalDiscountThreshold = promoThreshold,
        totalPrice = price - discountThreshold,
        promotionalTotalPrice = price - promoThreshold,
        quantityInStock = quantityInStock,
        article = sku,
        promoType = promoType,
        promoStartsAt = promoStartsAt,
        promoEndsAt = promoEndsAt,
        reviews = reviews.orEmpty().map { it.toReviewUi() },
        variant = null,
        url = url
    )
}
