/*
 * Epoxy model of an order's status, which the chainable setStatus sets.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.order.OrderUiModel

/** Epoxy model of [OrderStatusItem]. */
open class OrderStatusModel : OrderStatusItem() {
    fun setStatus(status: OrderUiModel.Status): OrderStatusModel = apply { this.status = status }
}
