/*
 * Binds the cart line item held by holder to the row's views each time it is invoked with a
 * payload list. It reads the item from the holder and writes the loading dim, quantity limits,
 * discounted and crossed-out prices, promo label, name, image and specification.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.databinding.ItemCartProductBinding

class CartProductBinder(
    private val holder: BindingViewHolder<LineItemUiModel, ItemCartProductBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payload: List<Any>) {
        // Only the first element that is itself a list counts as payload keys; if there is none,
        // payloads is empty and a full bind is done.
        val payloads = payload.filterIsInstance<List<*>>().firstOrNull().orEmpty()
        // The loading look is updated on a full bind and when this payload key is present. Every other field
        // below is rebound on every call.
        if (payloads.isEmpty() || payloads.contains(CartPayloadKeys.LOADING_STATE_CHANGED)) {
            val item = holder.item
            val view = holder.binding.contentLayout
            val progressBar = holder.binding.progressBar
            val quantityPicker = holder.binding.quantityPicker
            val isLoading = item.isLoading
            // While loading, the content is dimmed to half opacity, the progress bar is shown and
            // the quantity picker stops taking touches.
            view.alpha = if (isLoading) 0.5f else 1f
            progressBar.setVisibilityWithDefaults(isLoading)
            quantityPicker.touchable = !isLoading
        }

        with(holder) {
            binding.promoLabel.showPromo(item.itemVariant)

            binding.quantityPicker.run {
                maxValue = item.availableQuantity
                value = item.displayQuantity
            }

            binding.priceTextView.run {
                text = "${formatAmount(item.getTotalDiscountedPrice(), false)} ${currencySymbols[Currency.RUB]}"
            }

            binding.crossedPriceView.run {
                // The crossed-out full price is shown only when appliedDiscount is nonzero, but
                // its text is set either way.
                setVisibilityWithDefaults(item.appliedDiscount != 0)
                setPrice("${formatAmount(item.getTotalPrice(), false)} ${currencySymbols[Currency.RUB]}")
            }

            binding.productNameTextView.text = item.itemName

            // With no photos, null is passed to loadImage.
            binding.productImageView.loadImage(item.itemVariant.photos.firstOrNull()?.imageUrl)

            binding.specificationTextView.text = item.itemVariant.specification()
        }
    }
}
