/*
 * Extension on the payment view model that runs a single status check for the current order.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.order.Order

/**
 * Запрашивает заказ и проверяет, оплачен ли он
 */
internal suspend fun NewOrderPaymentViewModel.requestOrderStatus() {
  val successCallback: (Order) -> Unit = {
    if (it.paid) {
      progressState.update(0)
      orderLiveData.value = it
    } else {
      emitUnitSuccess(unpaidEvent)
    }
  }
  when (val res = orderRepositoryWrapper.orderRepository.getOrder(order.id)) {
    is Result.Success -> {
      successCallback.invoke(res.value)
    }
    is Result.Failure -> {
      // The failure's error is cast to ErrorState, and its inner error is sent through errorEvent.
      val error = res.error as ErrorState
      errorEvent.emitSuccess(error.error)
    }
  }
}
