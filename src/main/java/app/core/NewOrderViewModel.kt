package app.core

import ru.evsarix.evsarix.models.order.NewOrderUiModel

/**
 * Checkout state shared by the delivery and payment steps: the order being assembled.
 * A new checkout starts from an empty order; otherwise the pending order kept by the repository
 * is restored, and with saveOnClear it is kept again when the checkout screens go away.
 */
class NewOrderViewModel(
    dispatchers: CoroutineDispatchers,
    isNewOrder: Boolean,
    private val orderRepository: OrderRepository,
    private val saveOnClear: Boolean
) : BaseViewModel(dispatchers) {

    /**
     * The order is read once at construction; later changes to the repository's pending order are
     * not seen here.
     */
    val order: NewOrderUiModel =
        if (isNewOrder) NewOrderUiModel() else orderRepository.getNewOrder()

    override fun onCleared() {
        // Without saveOnClear, the assembled order is dropped along with this view model.
        if (saveOnClear) orderRepository.setNewOrder(order)
        super.onCleared()
    }
}
