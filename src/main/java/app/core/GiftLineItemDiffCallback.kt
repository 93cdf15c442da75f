/*
 * Diffs two gift line items into a payload list that holds Idle only when isLoading changed and is
 * empty otherwise.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel

object GiftLineItemDiffCallback : Function2<GiftLineItemUiModel, GiftLineItemUiModel, List<UiState>> {
    override fun invoke(oldItem: GiftLineItemUiModel, newItem: GiftLineItemUiModel): List<UiState> {
        return mutableListOf<UiState>().apply {
            if (oldItem.isLoading != newItem.isLoading) add(UiState.Idle)
        }
    }
}
