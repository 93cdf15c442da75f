package app.core

import kotlin.jvm.internal.FunctionReference
import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel

/**
 * Function reference to CartViewModel.removePromotionGiftItem, usable as a plain one-argument
 * callback.
 */
class RemovePromotionGiftItemAction(receiver: CartViewModel) : FunctionReference(1, receiver, CartViewModel::class.java, "removePromotionGiftItem", "removePromotionGiftItem(Lru/evsarix/evsarix/data/model/ui/promotions/GiftLineItemUiModel;)V", 0), Function1<GiftLineItemUiModel, Unit> {
    override fun invoke(giftItem: GiftLineItemUiModel) {
        (this.receiver as CartViewModel).removePromotionGiftItem(giftItem)
    }
}
