/*
 * Screen model for one order. On creation it runs fetchOrder for orderId on the main dispatcher.
 * It exposes the order, a loading flag and one-shot events as read-only LiveData, each backed by
 * an internal mutable field. Back and product clicks become navigation commands posted through the
 * base class.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.data.model.ui.order.OrderUiModel

class OrderViewModel(
    dispatchers: CoroutineDispatchers,
    private val orderId: Int,
    internal val getOrderUseCase: OrderRepositoryWrapper,
    internal val orderMapper: CashbackInfoProvider,
    internal val goldStatusUtils: CartService,
) : BaseViewModel(dispatchers) {

    /**
     * The order last fetched (fetchOrder assigns it); null until the first answer.
     */
    var selectedOrder: OrderUiModel? = null

    /**
     * Code that sets the order writes here, while observers only see the read-only view below.
     */
    internal val mutableOrder = MutableLiveData<OrderUiModel>()
    val order: LiveData<OrderUiModel> = mutableOrder

    internal val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    internal val mutableEvents = MutableLiveData<Event<OrderEvent>>()
    val events: LiveData<Event<OrderEvent>> = mutableEvents

    /** The cashback tip's request to show the order's cashback (ShowCashbackInfoReference). */
    internal val actions = MutableLiveData<Event<CashbackInfoAction>>()

    override fun onCreate() {
        launch(Dispatchers.Main) {
            fetchOrder(orderId)
        }
    }

    fun onBackClick() {
        postCommand(NavigationCommand.Back)
    }

    /**
     * Wraps the product id as a navigation argument and posts the command built from it.
     */
    fun onProductClick(productId: Int) = postCommand(itemIdArg(productId).toNavigationCommand())
}
