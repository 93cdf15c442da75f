/*
 * Binds one gift line item into the gift row layout: image, a fixed gift label, name,
 * specification and quantity text. Taps on the row pass the item's id to an optional quantity
 * callback.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.databinding.ItemOrderProductGiftBinding

abstract class GiftProductViewHolder : ViewBindingModel<ItemOrderProductGiftBinding>(R.layout.item_order_product_gift) {

    /**
     * Must be assigned before bindView runs, or reading it throws.
     */
    lateinit var product: LineItemUiModel
    var onQuantityClick: UnaryCallback<Int, Unit>? = null

    override fun bindView(viewBinding: ItemOrderProductGiftBinding) {
        val quantity = product.quantity
        val itemVariant = product.itemVariant

        viewBinding.giftImageView.loadImage(itemVariant.photos.firstOrNull()?.imageUrl)
        viewBinding.giftFromView.setText(R.string.cart_gift_from_gold_status)
        viewBinding.giftNameView.setText(itemVariant.name)
        // A null colour name or size is dropped, so a colour-less item shows just "M", not ", M".
        viewBinding.specificationView.text = listOfNotNull(itemVariant.color?.name, itemVariant.size).joinToString(", ")
        viewBinding.quantityView.setText(viewBinding.root.context.getString(R.string.order_product_quantity, quantity.toString()))

        // The callback is read at tap time, so a callback set after binding still fires, and a
        // null one makes the tap do nothing.
        viewBinding.root.setOnClickListener(SafeClickListener(500L) { onQuantityClick?.invoke(itemVariant.itemId) })
    }
}
