package app.core

class FetchProductContinuation(private val viewModel: ProductViewModel) {
    suspend fun invokeSuspend() {
        // The busy flag is raised only when no product data is shown yet.
        viewModel.addingToCart.value = viewModel.productData.hasNoValue()
        val fetchProductResult = viewModel.interactors.orderRepository.api.fetchProduct(productId = viewModel.productId)
        when (fetchProductResult) {
            is Result.Success -> {
                viewModel.product = fetchProductResult.value
            }
            is Result.Failure -> viewModel.cartResult.emitSuccess(CartResult.Failure(fetchProductResult.error.error))
        }
        // Cleared after either outcome.
        viewModel.addingToCart.value = false

    }
}
