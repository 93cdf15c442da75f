package app.core


class SaveProductViewJob(private val viewModel: ProductViewModel) {

	suspend fun run() {
		// Records a view of the product currently held by the view model.
		viewModel.interactors.saveProductViewUseCase(viewModel.productId)
	}
}

/**
 * Records that the product of [this] view model was viewed.
 */
suspend fun ProductViewModel.saveProductView() = SaveProductViewJob(this).run()
