/*
 * A gift line row in a list, keyed by a fixed prefix plus itemId; toString is overridden to print
 * the listed fields.
 */
package ru.evsarix.evsarix.data.model.ui.promotions

import app.core.ListItem

data class GiftLineItemUiModel(
    val itemId: Int,
    val gift: PromoGiftUiModel,
    var isFirstItem: Boolean = false,
    val isLoading: Boolean = false
) : ListItem {
    /**
     * String concatenation turns itemId 5 into ITEM_GIFT_LINE_ITEM5, so the id stays distinct from
     * other item types using the same number.
     */
    override fun getId(): Any = ID + itemId

    // The item id is printed under the label "id"
    override fun toString(): String =
        "GiftLineItemUiModel(id=$itemId, gift=$gift, isFirstItem=$isFirstItem, isLoading=$isLoading)"

    companion object {
        private const val ID = "ITEM_GIFT_LINE_ITEM"
    }
}
