/*
 * Pushes the product and details UI states into the view model. It then tracks a product view
 * event once, if a variant is selected. The extension function at the bottom is the entry point.
 */
package app.core

class RenderProductContinuation(
    private val viewModel: ProductViewModel,
    private val product: ProductDomainModel,
    private val variant: FavoriteProduct,
) {

    suspend fun render() {
        val (productUi, detailsUi) = viewModel.productHelper.createStates(product, variant)
        viewModel.productState.value = productUi
        viewModel.detailsState.value = detailsUi

        // With no selected variant, the states are still published, but no event is sent.
        val selectedVariant = viewModel.selectedVariant ?: return
        // Setting isProcessingCart before tracking means that later renders skip the event while
        // the flag stays true.
        if (!viewModel.isProcessingCart) {
            viewModel.isProcessingCart = true
            viewModel.analytics.track(
                ProductViewEvent(
                    id = viewModel.productId,
                    name = selectedVariant.name,
                    price = selectedVariant.price
                )
            )
        }
    }
}

suspend fun ProductViewModel.renderProduct(product: ProductDomainModel, variant: FavoriteProduct) =
    RenderProductContinuation(this, product, variant).render()
