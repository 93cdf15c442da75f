/*
 * A click callback that asks the gold-status fragment's view model to open the clicked item's
 * product by id.
 */
package app.core

import ru.evsarix.evsarix.ui.profile.gold.GoldStatusFragment

class GoldItemClickHandler(
    private val receiver: GoldStatusFragment,
) : (ItemUiModel) -> Unit {

    override fun invoke(itemUiModel: ItemUiModel) {
        receiver.viewModel.openProduct(itemUiModel.productId)
    }
}
