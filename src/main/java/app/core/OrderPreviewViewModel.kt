/*
 * Loads the user's orders on creation and exposes them, a loading flag and error events as
 * LiveData, and turns order and empty-state clicks into navigation commands. The fetch runs in a
 * coroutine on the main dispatcher. A successful result is mapped to preview models, a failure
 * goes to an error handler, and a completion step follows.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.OrderPreviewUiModel

class OrderPreviewViewModel(
        dispatchers: CoroutineDispatchers,
        private val repository: OrderRepository
) : BaseViewModel(dispatchers) {

    val orders = MutableLiveData<List<OrderPreviewUiModel>>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessages = MutableLiveData<Event<String>>()

    /**
     * Loading is set true before the fetch while no orders are held, and false after either outcome.
     */
    override fun onCreate() {
        launch(Dispatchers.Main) {
            FetchOrdersContinuation(this@OrderPreviewViewModel).invokeSuspend()
            // Result.fold picks exactly one branch; a failure passes the throwable and its
            // message, or an empty string when that message is null, to the handler.
            repository.getOrders().fold(
                    onSuccess = { savedOrders ->
                        orders.value = savedOrders.map { it.asOrderPreviewModel() }
                    },
                    onFailure = {
                        FetchOrdersErrorHandler(this@OrderPreviewViewModel)(it, it.message ?: "")
                    }
            )
            // Placed after fold, so it runs after both the success and the failure branch.
            OrdersFetchCompletion(this@OrderPreviewViewModel)()
        }
    }

    fun onOrderClicked(order: OrderPreviewUiModel) {
        // Navigates to the order screen identified by the clicked order's orderId.
        postCommand(ActionGlobalOrder(false, order.orderId).toNavigationCommand())
    }

    fun onGoShoppingClick() {
        postCommand(NavigationCommand.To(R.id.home))
    }
}
