/*
 * A gold row identified by "ITEM_GOLD_INFO" with its text resource id appended.
 */
package ru.evsarix.evsarix.data.model.ui.gold

import app.core.ListItem

data class GoldInfo(
    val textResId: Int
) : ListItem {
    override fun getId(): String = ID + textResId

    companion object {
        private const val ID = "ITEM_GOLD_INFO"
    }
}
