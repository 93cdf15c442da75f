package app.core

class DeliveryMethodsErrorHandler(val viewModel: NewOrderDeliveryViewModel) : suspend (Throwable, String) -> Unit {

    /**
     * Any load error empties content and stops loading. The error and message are dropped.
     */
    override suspend fun invoke(p1: Throwable, p2: String) {
        viewModel.uiState.value = DeliveryMethodsState(
            isLoading = false,
            content = emptySet(),
            developmentCountdown = 0
        )
    }
}
