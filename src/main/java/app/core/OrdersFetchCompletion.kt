/*
 * Completion callback that clears the orders view model's loading flag once a fetch ends.
 */
package app.core

class OrdersFetchCompletion(private val viewModel: OrdersViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.isLoading.value = false
    }
}
