package app.core

/**
 * The loading and updating flags are reset on both result branches.
 */
suspend fun CartViewModel.clearCart() {
	loadingData.setValue(true)
	updating = true
	val clearCartResult = interactors.clearCartUseCase.execute()
	if (clearCartResult is Result.Success) {
		lineItems.clear()
		applyResponse(null as? ShopOrderUiModel)
	} else {
		// Results that are neither Success nor Failure show nothing.
		if (clearCartResult is Result.Failure) showMessage(clearCartResult.error.getError())
	}
	loadingData.setValue(false)
	updating = false
}
