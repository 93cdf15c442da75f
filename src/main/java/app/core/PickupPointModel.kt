/*
 * Epoxy model of a pickup point; setPickupDelivery stores the delivery as its point and returns
 * the model for chaining.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.order.OrderPickupDeliveryUiModel

/** Epoxy model of [PickupPointItem]. */
open class PickupPointModel : PickupPointItem() {
    fun setPickupDelivery(delivery: OrderPickupDeliveryUiModel): PickupPointModel = apply { point = delivery }
}
