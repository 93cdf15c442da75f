/*
 * Binds an order id into the order header layout through the order_number_format string.
 * setOrderId returns the model so calls can be chained.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemOrderHeaderBinding

/** Epoxy model of the order number heading. */
open class HeaderModel : ViewBindingModel<ItemOrderHeaderBinding>(R.layout.item_order_header) {
    var orderId: Int = 0

    fun setOrderId(orderId: Int): HeaderModel = apply { this.orderId = orderId }

    override fun bindView(viewBinding: ItemOrderHeaderBinding) {
        // orderId defaults to 0, so a model bound before setOrderId shows order 0.
        viewBinding.orderNumberView.text = viewBinding.root.context.getString(R.string.order_number_format, orderId)
    }
}
