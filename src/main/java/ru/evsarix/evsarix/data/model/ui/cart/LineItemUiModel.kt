/*
 * Cart line model pairing an item variant with quantity and discount, deriving threshold and
 * totals from them. Gift lines add nothing to the discount threshold.
 */
package ru.evsarix.evsarix.data.model.ui.cart

import app.core.FavoriteProduct
import app.core.HomeItemMarker
import app.core.ListItem

data class LineItemUiModel(
        val id: Int,
        val isGift: Boolean,
        val quantity: Int,
        val itemName: String,
        val itemVariant: FavoriteProduct,
        val isLoading: Boolean = false,
        val availableQuantity: Int,
        val appliedDiscount: Int = DEFAULT_DISCOUNT,
        val displayQuantity: Int = quantity
) : ListItem, HomeItemMarker {
        companion object {
                const val DEFAULT_DISCOUNT = 0
        }

        override fun getId(): Any {
                return "LINE_ITEM$id"
        }

        fun getDiscountThreshold(): Int {
                // Gifts yield 0 whatever the quantity, e.g. a gift with quantity 3 still gives 0.
                if (isGift) {
                        return 0
                }

                return itemVariant.getActiveDiscountThreshold() * quantity
        }

        fun getTotalPrice(): Int = itemVariant.price * quantity
        /**
         * appliedDiscount is subtracted once from the whole line, e.g. price 100, quantity 3,
         * discount 50 gives 250.
         */
        fun getTotalDiscountedPrice(): Int = getTotalPrice() - appliedDiscount
}
