package ru.evsarix.evsarix.data.model.ui.order

import app.core.ListItem
import java.util.Date

/**
 * One row of the orders list.
 */
data class OrderPreviewUiModel(
    val orderId: Int,
    val createdAt: Date,
    val totalPrice: Int,
    val status: OrderStatus
) : ListItem {
    /**
     * The bare order id with no prefix, unlike the other list items.
     */
    override fun getId(): Any = orderId
}
