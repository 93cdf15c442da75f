package app.core

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.OrderPreviewUiModel

/**
 * Orders history: the user's orders, newest first.
 */
class OrdersViewModel(
    dispatchers: CoroutineDispatchers,
    private val repository: OrderRepository
) : BaseViewModel(dispatchers) {

    val orders = MutableLiveData<List<OrderPreviewUiModel>>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessages = MutableLiveData<Event<String>>()

    override fun onCreate() {
        launch(Dispatchers.Main) {
            isLoading.value = true
            repository.getOrders().fold(
                onSuccess = { previews ->
                    orders.value = previews.sortedByDescending { it.createdAt }.map { it.asOrderPreviewModel() }
                },
                onFailure = { errorMessages.emitSuccess(it.message ?: "") }
            )
            isLoading.value = false
        }
    }

    fun onOrderClicked(order: OrderPreviewUiModel) {
        postCommand(ActionGlobalOrder(false, order.orderId).toNavigationCommand())
    }

    fun onGoShoppingClick() {
        postCommand(NavigationCommand.To(R.id.home))
    }
}
