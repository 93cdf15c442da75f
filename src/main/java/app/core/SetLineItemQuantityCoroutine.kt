/*
 * Extension on ProductViewModel that waits 500 ms, updates the cart line item's quantity and emits
 * the result.
 */
package app.core

import kotlinx.coroutines.delay
import ru.evsarix.evsarix.network.evsarix.model.LineItem

/**
 * SetLineItemQuantityCoroutine
 *
 * Suspend function which sets [quantity] for the cart [LineItem]
 * after a short delay.
 *
 * @see LineItem
 */
suspend fun ProductViewModel.setLineItemQuantity(quantity: Int) {
    delay(500L)

    // Returns without a request or a loading change when there is no cart line item.
    val lineItem = cartLineItem ?: return
    // Used on failure to re-emit the line item as it was before the request.
    val previousNotFavorite = { ->
        cartResult.emitSuccess(CartResult.LineItemQuantity(false, lineItem))
    }

    favoriteLoading.value = true
    when (val result = interactors.updateLineItemUseCase.updateLineItem(lineItem.id, quantity)) {
        is Result.Success -> {
            val updatedLineItem = result.value.toLineItemUiModel()
            cartLineItem = updatedLineItem
            cartResult.emitSuccess(CartResult.LineItemQuantity(false, updatedLineItem))
        }
        is Result.Failure -> previousNotFavorite()
    }
    favoriteLoading.value = false
}
