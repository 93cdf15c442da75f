package app.core

import kotlin.jvm.internal.FunctionReference
import ru.evsarix.evsarix.ui.profile.gold.GoldStatusFragment

class GoldItemClickHandler(
    receiver: GoldStatusFragment,
) : FunctionReference(1, receiver, GoldStatusFragment::class.java, "onItemClick", "onItemClick(Lru/evsarix/evsarix/models/home/ItemUiModel;)V", 0), UnaryCallback<ItemUiModel, Unit> {

    /**
     * Opens the tapped item's product, passing false as the second flag.
     */
    override fun invoke(itemUiModel: ItemUiModel) {
        val receiver = receiver as GoldStatusFragment
        receiver.goldRepository.openProduct(itemUiModel.productId, false)
    }
}
