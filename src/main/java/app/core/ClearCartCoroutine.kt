/*
 * Clears the cart through the use case while loading and isUpdating stay raised; on success it
 * drops the local line items and refreshes, and on failure it shows the error.
 */
package app.core

suspend fun CartViewModel.clearCart() {
	_loading.setValue(true)
	isUpdating = true
	val clearCartResult = interactors.clearCartUseCase.execute()
	if (clearCartResult is Result.Success) {
		lineItems.clear()
		updateCart(false)
	} else {
		if (clearCartResult is Result.Failure) showMessage(clearCartResult.error.error)
	}
	_loading.setValue(false)
	isUpdating = false
}
