/*
 * Suspend action that posts false to the view model's isLoading.
 */
package app.core

class ReceiptsLoadingReset(
    val viewModel: ReceiptsViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.isLoading.postValue(false)
    }
}
