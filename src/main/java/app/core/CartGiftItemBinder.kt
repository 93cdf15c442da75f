/*
 * Fills a cart gift row from its LineItemUiModel each time it is invoked and ignores the payload
 * list. A loading item dims the content to 0.5 alpha, shows the progress bar and blocks touches on
 * the quantity picker. Otherwise the content is fully opaque and the picker accepts touches.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.databinding.ItemCartGiftBinding

class CartGiftItemBinder(
    private val binding: BindingViewHolder<LineItemUiModel, ItemCartGiftBinding>
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        val gift = binding.binding
        val item = binding.item
        val contentLayout = gift.layoutContent
        val progressBar = gift.progressBar
        val quantityPicker = gift.quantityPicker
        val isLoading = item.isLoading
        val alpha =
            if (isLoading) {
                0.5f
            } else {
                1.0f
            }
        contentLayout.alpha = alpha
        progressBar.setVisibilityWithDefaults(isLoading)
        quantityPicker.touchable = (isLoading).not()
        gift.textViewGiftName.text = item.itemName
        // The first photo is used, and with no photos the image loader gets null.
        val firstOrNull = item.itemVariant.photos.firstOrNull()?.imageUrl
        gift.imageViewPresent.loadImage(firstOrNull)
        val productSpecification = gift.textViewProductSpecification
        val specification = item.itemVariant.specification()
        productSpecification.text = specification
        // The picker's upper bound comes from availableQuantity and the number it shows comes from
        // displayQuantity.
        quantityPicker.maxValue = item.availableQuantity
        quantityPicker.value = item.displayQuantity
    }
}
