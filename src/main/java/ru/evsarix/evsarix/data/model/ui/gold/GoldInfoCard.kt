/*
 * A gold info card that defaults to a white background, no gift count and a top margin.
 */
package ru.evsarix.evsarix.data.model.ui.gold

import app.core.ListItem
import ru.evsarix.evsarix.R

data class GoldInfoCard(
    val imageRes: Int,
    val titleResId: Int?,
    val subtitleResId: Int,
    val background: Int = R.color.white,
    val giftsToReceive: Int? = null,
    val hasTopMargin: Boolean = true,
) : ListItem {
    /**
     * The id is built only from imageRes and titleResId, and a null title is inserted as the text
     * "null".
     */
    override fun getId(): String = "$ID$imageRes$titleResId"

    companion object {
        private const val ID = "GOLD_INFO_UI_MODEL"
    }
}
