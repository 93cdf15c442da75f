/*
 * Turns an order preview from the server into its UI model: it keeps the id, the creation date and
 * the total, and parses the status string into OrderStatus.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.order.OrderPreviewUiModel
import ru.evsarix.evsarix.data.model.ui.order.OrderStatus
import ru.evsarix.evsarix.network.evsarix.model.order.OrderPreview

fun OrderPreview.asOrderPreviewModel(): OrderPreviewUiModel =
    OrderPreviewUiModel(id, createdAt, totalPrice, OrderStatus.fromString(status))
