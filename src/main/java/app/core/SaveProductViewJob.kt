package app.core

import ru.evsarix.evsarix.ui.home.product.ProductViewModel

class SaveProductViewJob(private val viewModel: ProductViewModel) {

	suspend fun run() {
		// Records a view of the product currently held by the view model.
		viewModel.interactors.productRepository.api.saveProductView(viewModel.productId)
	}
}
