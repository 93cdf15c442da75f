/*
 * Sealed state type whose one case, SelectProduct, carries an animate flag and a PriceDetails
 * value, with hand-written value equality.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.product.PriceDetails

sealed class ProductSelectionState {
    class SelectProduct(val animate: Boolean, val priceDetails: PriceDetails) : ProductSelectionState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectProduct) return false

            if (animate != other.animate) return false
            if (priceDetails != other.priceDetails) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash starts at 1 or 0 from animate and folds in the priceDetails hash with
            // factor 31; for example, animate true and a priceDetails hash of 5 give 36.
            var result = if (animate) 1 else 0
            result = 31 * result + priceDetails.hashCode()
            return result
        }

        override fun toString(): String {
            return "SelectProduct(animate=$animate, priceDetails=$priceDetails)"
        }
    }
}
