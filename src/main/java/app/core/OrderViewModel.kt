package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.evsarix.evsarix.data.model.ui.order.OrderUiModel

class OrderViewModel(
    dispatchers: CoroutineDispatchers,
    private val orderId: Int,
    private val navigation: Navigator,
    private val getOrderUseCase: OrderRepositoryWrapper,
    private val orderMapper: CashbackInfoProvider,
    private val goldStatusUtils: CartService,
) : BaseViewModel(dispatchers) {

    /**
     * Stays null until something assigns it; nothing in this class does.
     */
    var selectedOrder: OrderUiModel? = null

    /**
     * Only the view model writes these; observers see the read-only LiveData below.
     */
    private val mutableOrder = MutableLiveData<OrderUiModel>()
    val order: LiveData<OrderUiModel> = mutableOrder

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Wrapped in Event so each one-shot order event is handled once.
     */
    private val mutableEvents = MutableLiveData<Event<OrderEvent>>()
    val events: LiveData<Event<OrderEvent>> = mutableEvents

    override fun onCreate() {
        launch {
            // When no cached order matches orderId, the elvis branch navigates back instead of
            // showing anything.
            val order = getOrderUseCase.orders.find { it.id == orderId }
                ?: navigation.back()
        }
    }
}
