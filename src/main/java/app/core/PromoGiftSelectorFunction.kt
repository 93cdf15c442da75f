/*
 * Handles a gift choice. It copies the view model's gift items and passes the copies, with the
 * chosen gift, to updateSelection. It then swaps the copies into items and publishes a snapshot.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.promotions.PromoGiftUiModel

internal class PromoGiftSelectorFunction(
        private val receiver: PromotionViewModel
) : (PromoGiftUiModel) -> Unit {

    override fun invoke(giftItem: PromoGiftUiModel) {
        val viewModel = receiver as PromotionViewModel
        val updatedItems = viewModel.items
                .filterIsInstance<PromoGiftUiModel>()
                .map { it.copy() }

        viewModel.updateSelection(updatedItems, giftItem)
        // Старые подарки заменяются обновлёнными копиями
        viewModel.items.removeAll { it is PromoGiftUiModel }
        // The gifts are appended after the remaining items, so they end up at the end of the list
        // whatever their old position was. toList then publishes a separate copy.
        viewModel.items.addAll(updatedItems)
        viewModel.promotionLiveData.value = viewModel.items.toList()
        viewModel.notifyChanged()
    }
}
