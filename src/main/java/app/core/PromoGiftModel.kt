/*
 * Epoxy row that shows a gift line's picture and name; the gift line must be set before the row is
 * bound.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel
import ru.evsarix.evsarix.databinding.ItemOrderProductPromoGiftBinding

/** Epoxy model of a promotion gift of the order. */
open class PromoGiftModel : ViewBindingModel<ItemOrderProductPromoGiftBinding>(R.layout.item_order_product_promo_gift) {
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException, so bindView needs
     * the setter to run first.
     */
    lateinit var giftLineItem: GiftLineItemUiModel

    /**
     * Returns the model itself, so the setter chains while models are built.
     */
    fun setGiftLineItem(giftLineItem: GiftLineItemUiModel): PromoGiftModel = apply { this.giftLineItem = giftLineItem }

    override fun bindView(viewBinding: ItemOrderProductPromoGiftBinding) {
        viewBinding.giftImageView.loadImage(giftLineItem.gift.photoUrl)
        viewBinding.giftNameView.text = giftLineItem.gift.name
    }
}
