/*
 * Chainable setters that fill an order line item's row; the click lambda is stored directly as the
 * quantity listener.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel

/** Epoxy model of [OrderProductItem]. */
open class ProductModel : OrderProductItem() {
    fun setLineItem(lineItem: LineItemUiModel): ProductModel = apply { product = lineItem }

    fun setOnClick(onClick: (Int) -> Unit): ProductModel = apply { quantityChangeListener = onClick }
}
