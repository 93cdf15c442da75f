/*
 * A single shared list item whose id is a fixed string.
 */
package ru.evsarix.evsarix.data.model.ui.gold

import app.core.ListItem

object GoldStatusSupport : ListItem {
    override fun getId(): String = "ITEM_GOLD_STATUS_SUPPORT"
}
