/*
 * Callback that forwards a gift line item to onPromotionGiftRemove on the held CartViewModel.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel

class RemovePromotionGiftItemAction(private val receiver: CartViewModel) : Function1<GiftLineItemUiModel, Unit> {
    override fun invoke(giftItem: GiftLineItemUiModel) {
        (this.receiver as CartViewModel).onPromotionGiftRemove(giftItem)
    }
}
