/*
 * The order data contract: create an order, fetch one order or all order previews (each with its
 * own result wrapper), plus non-suspending set and get of a NewOrderUiModel.
 */
package app.core

import ru.evsarix.evsarix.models.order.NewOrderUiModel
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrder
import ru.evsarix.evsarix.network.evsarix.model.order.Order
import ru.evsarix.evsarix.network.evsarix.model.order.OrderPreview

interface OrderRepository {
    suspend fun createOrder(order: NewOrder): app.core.ApiResult<Order>
    suspend fun getOrder(orderId: Int): app.core.Result<Order, ErrorState>
    suspend fun getOrders(): kotlin.Result<List<OrderPreview>>
    fun setNewOrder(newOrderUiModel: NewOrderUiModel)
    fun getNewOrder(): NewOrderUiModel
}
