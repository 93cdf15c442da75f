package app.core

import timber.log.Timber

class DeliveryMethodsErrorHandler(val viewModel: NewOrderDeliveryViewModel) : suspend (Throwable, String) -> Unit {

    /**
     * Any load error empties content and stops loading; it is logged and its message published.
     */
    override suspend fun invoke(p1: Throwable, p2: String) {
        Timber.e(p1)
        viewModel.uiState.value = DeliveryMethodsState(
            isLoading = false,
            content = emptySet(),
            developmentCountdown = 0
        )
        viewModel.deliveryError.emitSuccess(p2)
    }
}
