package app.core

import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.PromoGiftUiModel
import ru.evsarix.evsarix.network.evsarix.model.promotions.GiftLineItem
import ru.evsarix.evsarix.network.evsarix.model.promotions.PromoGift

/**
 * A chosen promotion gift in the cart or in an order.
 */
fun GiftLineItem.toGiftLineItemUiModel(): GiftLineItemUiModel = GiftLineItemUiModel(
    itemId = id,
    gift = promoGift.toPromoGiftUiModel(isEnabled = true)
)

/**
 * A gift that a promotion offers; [isEnabled] tells whether the cart meets its conditions yet.
 */
fun PromoGift.toPromoGiftUiModel(isEnabled: Boolean): PromoGiftUiModel =
    PromoGiftUiModel(giftId = id, name = name, photoUrl = photoUrl, isEnabled = isEnabled)
