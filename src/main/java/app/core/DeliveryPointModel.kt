/*
 * Binds an order's courier delivery into its Epoxy row; the delivery must be given through
 * setCourierDelivery before the row is bound.
 */
package app.core

import java.util.Calendar
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.OrderCourierDeliveryUiModel
import ru.evsarix.evsarix.databinding.ItemOrderDeliveryPointBinding

/** Epoxy model of the courier delivery of the order: address, day and time. */
open class DeliveryPointModel : ViewBindingModel<ItemOrderDeliveryPointBinding>(R.layout.item_order_delivery_point) {
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var courierDelivery: OrderCourierDeliveryUiModel

    fun setCourierDelivery(delivery: OrderCourierDeliveryUiModel): DeliveryPointModel = apply { courierDelivery = delivery }

    override fun bindView(viewBinding: ItemOrderDeliveryPointBinding) {
        val delivery = courierDelivery
        // Blank parts are dropped, so city "Kazan", street "Lenina", house "5" and a blank
        // apartment read "Kazan, Lenina, 5".
        viewBinding.locationView.text = listOf(delivery.city, delivery.streetName, delivery.houseNumber, delivery.apartmentNumber)
            .filter { it.isNotBlank() }.joinToString(", ")
        // With no delivery date, let yields null and the date view is left empty.
        viewBinding.deliveryDateView.text = delivery.deliveryDate?.let { date ->
            Calendar.getInstance().apply { time = date }.formatRussianDate()
        }
        viewBinding.deliveryTimeView.text = delivery.deliveryInterval
    }
}
