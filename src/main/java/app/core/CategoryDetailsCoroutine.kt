/*
 * Fetches one category by id from the view model's repository and hands the success, error,
 * network-error and finally outcomes to handlers bound to that view model.
 */
package app.core

import ru.evsarix.evsarix.ui.categories.category.CategoryViewModel

class CategoryDetailsCoroutine(private val viewModel: CategoryViewModel, private val categoryId: Int) {

	suspend fun run() {
		networkRequest({ viewModel.repository.getCategory(categoryId) }) {
			onSuccess(CategoryDetailsCoroutine2(viewModel))
			onError(CategoryDetailsCoroutine3(viewModel))
			onNetworkError(CategoryDetailsCoroutine4(viewModel))
			onFinally(CategoryDetailsCoroutine5(viewModel))
		}
	}
}
