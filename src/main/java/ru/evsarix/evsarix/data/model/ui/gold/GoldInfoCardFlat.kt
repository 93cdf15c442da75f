/*
 * A flat gold card row whose title, top-margin and last-item flags are off by default.
 */
package ru.evsarix.evsarix.data.model.ui.gold

import app.core.ListItem

data class GoldInfoCardFlat(
    val imageResId: Int,
    val textResId: Int,
    val titleResId: Int? = null,
    val hasTopMargin: Boolean = false,
    val isLast: Boolean = false,
) : ListItem {
    /**
     * Both Ints are appended as decimal digits, so imageResId 5 and textResId 7 give
     * "ITEM_GOLD_INFO_CARD_FLAT57".
     */
    override fun getId(): String = ID + imageResId + textResId

    companion object {
        private const val ID = "ITEM_GOLD_INFO_CARD_FLAT"
    }
}
