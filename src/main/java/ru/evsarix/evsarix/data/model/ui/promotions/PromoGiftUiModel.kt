package ru.evsarix.evsarix.data.model.ui.promotions

import app.core.ListItem

/**
 * A gift that a cart promotion offers; the user picks one of the enabled gifts.
 */
data class PromoGiftUiModel(
    val giftId: Int,
    val name: String,
    val photoUrl: String?,
    val isEnabled: Boolean,
    var isSelected: Boolean = false,
    var isLast: Boolean = false
) : ListItem {

    /**
     * isSelected and isLast are left out of the id, so toggling them keeps the item's identity.
     */
    override fun getId(): Any = ID + giftId

    companion object {
        private const val ID = "ITEM_PROMO_GIFT"
    }
}
