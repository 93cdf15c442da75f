/*
 * Wraps a list of entries as one list item whose id is a fixed prefix plus the list's hash code.
 */
package ru.evsarix.evsarix.data.model.ui.gold

import app.core.ListItem

data class GoldStatusAdvantages(val items: List<ListItem>) : ListItem {

    companion object {
        private const val ID = "ITEM_GOLD_STATUS_ADVANTAGES"
    }

    override fun getId(): String = ID + items.hashCode()
}
