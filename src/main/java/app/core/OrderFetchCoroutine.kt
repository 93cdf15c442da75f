/*
 * Loads one order and publishes it, or emits an error event if loading fails.
 */
package app.core

suspend fun OrderViewModel.fetchOrder(orderId: Int) {
    // The spinner shows only on the first load, while no order has been cached yet.
    mutableLoading.value = selectedOrder == null
    when (val it = getOrderUseCase.orderRepository.getOrder(orderId)) {
        is Result.Success -> {
            val order = it.value
            // The mapped order is cached in `selectedOrder` and published in a single step.
            mutableOrder.value = orderMapper.toOrderUiModel(order).also(::selectedOrder::set)
        }
        is Result.Failure -> {
            val error = it.error
            mutableEvents.emitSuccess(OrderEvent.Error(error.error))
        }
    }
    mutableLoading.value = false
}
