/*
 * Loads the product for the view model's productId. On success it stores the product; on failure
 * it emits a cart error. The adding-to-cart flag is raised during the load and cleared afterwards.
 */
package app.core

class FetchProductContinuation(private val viewModel: ProductViewModel) {
    suspend fun invokeSuspend() {
        // The flag is raised only when no product is loaded yet, so refreshing an existing product
        // shows no progress.
        viewModel.addingToCart.value = viewModel.product == null
        val fetchProductResult = viewModel.interactors.getProductUseCase.fetchProduct(productId = viewModel.productId)
        when (fetchProductResult) {
            is Result.Success -> {
                viewModel.product = fetchProductResult.value
            }
            is Result.Failure -> viewModel.cartResult.emitSuccess(CartResult.Error(fetchProductResult.error.error))
        }
        // This is reached after either branch, so the flag is cleared on both success and failure.
        viewModel.addingToCart.value = false

    }
}

suspend fun ProductViewModel.fetchProduct() = FetchProductContinuation(this).invokeSuspend()
