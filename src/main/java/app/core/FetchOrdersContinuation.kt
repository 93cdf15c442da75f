/*
 * Sets the view model's loading flag to true while its order list is null or empty.
 */
package app.core

class FetchOrdersContinuation(val viewModel: OrdersViewModel) {

    fun invokeSuspend() {
        viewModel.isLoading.value = viewModel.orders.value.isNullOrEmpty()
    }
}
