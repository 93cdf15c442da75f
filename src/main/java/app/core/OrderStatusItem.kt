/*
 * List item that copies the status, payment method and delivery method texts from status into the
 * three views of the item_order_status binding.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.OrderUiModel
import ru.evsarix.evsarix.databinding.ItemOrderStatusBinding

/**
 * List item showing an order's status, payment method and delivery method
 */
abstract class OrderStatusItem : ViewBindingModel<ItemOrderStatusBinding>(R.layout.item_order_status) {

    /**
     * Must be assigned before bindView runs, since reading an uninitialized lateinit property
     * throws.
     */
    lateinit var status: OrderUiModel.Status

    override fun bindView(viewBinding: ItemOrderStatusBinding) {
        val binding = viewBinding as ItemOrderStatusBinding

        binding.orderStatusView.text = status.orderStatus
        binding.paymentMethodView.text = status.paymentMethod
        binding.deliveryMethodView.text = status.deliveryMethod
    }
}
