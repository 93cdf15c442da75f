/*
 * Holds a title resource id and appends it to a fixed prefix to form its id.
 */
package ru.evsarix.evsarix.data.model.ui.gold

import app.core.ListItem

data class GoldTitle(val titleResId: Int) : ListItem {

    companion object {
        private const val ID = "ITEM_GOLD_TITLE_LARGE"
    }

    override fun getId(): String = ID + titleResId
}
