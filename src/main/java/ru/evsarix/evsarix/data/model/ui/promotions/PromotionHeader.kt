/*
 * A list header whose id is its promotion name with a prefix, so headers with equal names share an
 * id.
 */
package ru.evsarix.evsarix.data.model.ui.promotions

import app.core.ListItem

data class PromotionHeader(
    val promotionName: String
) : ListItem {
    override fun getId(): String = ID + promotionName

    companion object {
        private const val ID = "ITEM_PROMOTION_HEADER"
    }
}
