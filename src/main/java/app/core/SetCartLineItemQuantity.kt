/*
 * Runs one quantity change against the cart view model's shared state. After a pause it finds the
 * row by id and writes the new quantity optimistically with a loading flag. It then asks the
 * server through `updateLineItemUseCase`. On success it refreshes the cart and finalises the row;
 * on failure it restores the previous quantity and shows the error. `isUpdating` is set while the
 * request is in flight.
 */
package app.core

import app.core.Result.Success
import app.core.Result.Failure
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import java.util.concurrent.CancellationException

/**
 * Applies a quantity change optimistically, then confirms or rolls back with the server result.
 */
suspend fun setCartLineItemQuantity(
    viewModel: CartViewModel,
    lineItemUi: LineItemUiModel,
    quantity: Int,
    lineItemId: Int
) {
    // Waits 500 ms before touching state; the line item is looked up again afterwards by id, since
    // the list may have changed meanwhile.
    kotlinx.coroutines.delay(500L)
    // `indexOfFirst` gives -1 when no row has this id.
    val index = viewModel.lineItems.indexOfFirst { it.id == lineItemId }
    // The item was removed during the wait, so there is nothing to update.
    if (index == -1) return
    // Saved before the optimistic write so a failure can restore it.
    val previousQuantity = viewModel.lineItems[index].quantity
    // Shows the new quantity with a loading state before the request finishes.
    viewModel.lineItems[index] = lineItemUi.copy(isLoading = true, displayQuantity = quantity)
    // Publishes the optimistic row so the new quantity shows before the server answers.
    viewModel.refreshItems()
    viewModel.isUpdating = true
    // The request is keyed by `lineItemUi.id`, while the row was found by `lineItemId`.
    when (val result = viewModel.interactors.updateLineItemUseCase.updateLineItem(lineItemUi.id, quantity)) {
        is Success -> {
            // Gift items are only applied when the cart refresh succeeds; a failed refresh still
            // keeps the new quantity.
            val cartResult = viewModel.interactors.getCartUseCase(true, true)
            if (cartResult is Success) {
                viewModel.applyGiftItems(cartResult.value)
            }
            // Example: a row at 2 changed to 3 shows 3 while loading. Success stores 3 in both
            // quantity fields. A failure writes 2 back into both.
            viewModel.lineItems[index] = lineItemUi.copy(
                quantity = quantity,
                isLoading = false,
                displayQuantity = quantity
            )
            // `currentCart` is rebuilt from the updated list so totals follow the new quantity.
            viewModel.currentCart = viewModel.buildCart(viewModel.lineItems, viewModel.getCart())
        }
        is Failure -> {
            val error = result.error
            // A cancelled request leaves the row as it is, with no rollback and no error shown.
            if (error.throwable !is CancellationException) {
                viewModel.lineItems[index] =
                    lineItemUi.copy(quantity = previousQuantity, isLoading = false, displayQuantity = previousQuantity)
                viewModel.currentCart = viewModel.buildCart(viewModel.lineItems, viewModel.getCart())
                viewModel.showMessage(error.error)
            }
        }
    }
    // Reached on every path, including an unknown id only before updating was set.
    viewModel.isUpdating = false
}
