package ru.evsarix.evsarix.data.model.ui.promotions

import app.core.ListItem

/**
 * A promotion condition and how far the cart has got: [completion] in percent of [value].
 */
data class PromoConditionUiModel(
    val conditionId: Int,
    val description: String,
    val completed: Boolean,
    val value: Int,
    val currentValue: Int,
    val completion: Int
) : ListItem {
    /**
     * A prefix keeps ids apart from gifts with the same number; condition 7 gives
     * "ITEM_PROMO_CONDITION7".
     */
    override fun getId(): Any = ID + conditionId

    companion object {
        private const val ID = "ITEM_PROMO_CONDITION"
    }
}
