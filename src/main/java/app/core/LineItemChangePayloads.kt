/*
 * Computes payloads for partial rebinding between two line item states. Only a changed isLoading
 * flag produces a payload.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel

internal object LineItemChangePayloads : Function2<LineItemUiModel, LineItemUiModel, List<Any>> {
    override fun invoke(oldItem: LineItemUiModel, newItem: LineItemUiModel): List<Any> {
        val result = mutableListOf<Any>()
        if (oldItem.isLoading != newItem.isLoading) {
            result += CartPayloadKeys.LOADING_STATE_CHANGED
        }

        // Empty when isLoading matches, for example when both items are loading.
        return result
    }
}
