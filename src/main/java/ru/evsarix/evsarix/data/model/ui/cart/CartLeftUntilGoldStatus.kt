/*
 * Cart list entry holding the amount left before gold status.
 */
package ru.evsarix.evsarix.data.model.ui.cart

import app.core.ListItem

data class CartLeftUntilGoldStatus(val value: Int) : ListItem {
    override fun getId(): Any {
        return "ITEM_LEFT_UNTIL_GOLD_STATUS"
    }

    fun goldStatusWillBeGiven(): Boolean {
        // Zero or below counts as gold status reached.
        return value <= 0
    }
}
