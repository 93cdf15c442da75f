/*
 * Wraps the whole gold gift list as one row, whose id is the same constant for every instance.
 */
package ru.evsarix.evsarix.data.model.ui.gold

import app.core.GoldGift
import app.core.ListItem

data class GoldGifts(
    val gifts: List<GoldGift>
) : ListItem {
    override fun getId(): String = ID

    companion object {
        private const val ID = "ITEM_GOLD_GIFTS"
    }
}
