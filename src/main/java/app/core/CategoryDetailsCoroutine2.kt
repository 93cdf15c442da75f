/*
 * Sets the loading flag to whether items has no value yet.
 */
package app.core

class CategoryDetailsCoroutine2(
    private val viewModel: CategoryViewModel
) {

    suspend operator fun invoke() {
        viewModel.loading.value = viewModel.items.hasNoValue()
    }
}
