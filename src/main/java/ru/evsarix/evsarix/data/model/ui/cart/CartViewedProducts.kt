/*
 * Cart list entry grouping viewed products, keyed by its numeric id.
 */
package ru.evsarix.evsarix.data.model.ui.cart

import app.core.ItemUiModel
import app.core.ListItem
import app.core.hasItemsMissingPhotos

data class CartViewedProducts(val id: Int, val items: List<ItemUiModel>) : ListItem {
    init {
        // One flag from hasItemsMissingPhotos over the whole list is written into every item, so
        // the passed-in models change at construction.
        val listHasColors = items.hasItemsMissingPhotos()
        items.forEach {
            it.listHasColors = listHasColors
        }
    }

    override fun getId(): Any {
        return "ITEM_CART_VIEWED_PRODUCTS_$id"
    }
}
