/*
 * A collapsible question-and-answer row whose id is derived from the data-class hashCode.
 */
package ru.evsarix.evsarix.data.model.ui.gold

import app.core.ListItem

data class GoldExpandableQuestion(
    val questionResId: Int,
    val answerResId: Int,
    var isLast: Boolean = false
) : ListItem {
    /**
     * Because it is declared outside the constructor, hashCode and therefore getId ignore it.
     */
    var isExpanded: Boolean = false

    override fun getId(): String = ID + hashCode()

    companion object {
        private const val ID = "ITEM_GOLD_EXPANDABLE_QUESTION"
    }
}
