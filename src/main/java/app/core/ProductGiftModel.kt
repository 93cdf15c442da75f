/*
 * Chainable setters that fill a gift line item's row and adapt a Kotlin click lambda to the
 * holder's callback type.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel

/** Epoxy model of [GiftProductViewHolder]. */
open class ProductGiftModel : GiftProductViewHolder() {
    fun setLineItem(lineItem: LineItemUiModel): ProductGiftModel = apply { product = lineItem }

    fun setOnClick(onClick: (Int) -> Unit): ProductGiftModel = apply {
        // Each call replaces the callback with a new adapter that passes the quantity value
        // through unchanged.
        onQuantityClick = object : UnaryCallback<Int, Unit> {
            override fun invoke(p0: Int) = onClick(p0)
        }
    }
}
