/*
 * A single cart list entry whose identity is one fixed string.
 */
package ru.evsarix.evsarix.data.model.ui.cart

import app.core.ListItem

object CartGiftAvailable : ListItem {
    private const val ID = "ITEM_CART_GIFT_AVAILABLE"

    override fun getId(): Any {
        return ID
    }
}
