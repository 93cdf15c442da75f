package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.databinding.ItemCartProductBinding

class CartProductBinder(
    private val holder: BindingViewHolder<LineItemUiModel, ItemCartProductBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payload: List<Any>) {
        // Payloads are taken from the first nested list, and none are used when no nested list is
        // found.
        val payloads = payload.firstNestedListOrNull().orEmpty()
        // The loading look is updated only when this payload key is present. Every other field
        // below is rebound on every call.
        if (payloads.contains(CartPayloadKeys.LOADING_STATE_CHANGED)) {
            val item = holder.item
            val view = holder.binding.layoutContent
            val progressBar = holder.binding.progressBar
            val quantityPicker = holder.binding.quantityPicker
            val isLoading = item.isLoading
            // Content is dimmed to half opacity and the picker stops taking touches while the item
            // is loading.
            view.alpha = if (isLoading) 0.5f else 1f
            progressBar.visibleOrGone(isLoading)
            quantityPicker.isTouchable = !isLoading
        }

        with(holder) {
            binding.promoLabel.run {
                visibleOrGone(item.itemVariant.isPromoActive)
                setText(item.itemVariant.getPromoTypeStringRes())
                setLabelBackground(
                    color = context.getColorCompat(item.itemVariant.getPromoColor())
                )
            }

            binding.quantityPicker.run {
                // The maximum is set before the value so the value is not limited by a previous
                // item's maximum.
                setMaxValue(item.availableQuantity)
                setValue(item.displayQuantity)
            }

            binding.priceTextView.run {
                text = "${item.totalDiscountedPrice.formatAmount(false)} ${PriceFormat.currencySymbols[Currency.RUB]}"
            }

            binding.layoutCrossedPrice.run {
                // The crossed-out original price is shown only when some discount applies.
                visibleOrGone(item.appliedDiscount != 0)
                setPrice("${item.totalPrice.formatAmount(false)} ${PriceFormat.currencySymbols[Currency.RUB]}")
            }

            binding.productNameTextView.text = item.itemName

            binding.imageViewProduct.loadPhoto(item.itemVariant.photos.firstOrNull())

            binding.textViewProductSpecification.bindSpecification(item.itemVariant.specification)
        }
    }
}
