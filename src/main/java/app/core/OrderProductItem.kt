/*
 * Renders one ordered line item into the item_order_product layout. It shows the first photo, the
 * name, a color and size line and a localized quantity. The discounted line total appears in
 * rubles, and the full total is shown crossed out only when a discount applies. The product must
 * be assigned before bindView runs, since it is lateinit and reading it unset throws.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.databinding.ItemOrderProductBinding

abstract class OrderProductItem : ViewBindingModel<ItemOrderProductBinding>(
    R.layout.item_order_product) {
    lateinit var product: LineItemUiModel
    var quantityChangeListener: ((Int) -> Unit)? = null

    override fun bindView(viewBinding: ItemOrderProductBinding) {
        val quantity: Int = product.quantity
        val itemVariant: FavoriteProduct = product.itemVariant

        with(viewBinding) {
            // firstOrNull passes null to loadImage when the variant has no photos.
            productImageView.loadImage(itemVariant.photos.firstOrNull()?.imageUrl)

            priceView.text = "${formatAmount(product.getTotalDiscountedPrice(), false)} ${currencySymbols[Currency.RUB]}"

            productNameView.text = itemVariant.name

            // Null entries are dropped before joining, so color Red with no size gives "Red" and
            // both missing give an empty text.
            specificationView.text = listOfNotNull(itemVariant.color?.name, itemVariant.size).joinToString(", ")

            quantityView.text = root.context.getString(R.string.order_product_quantity, quantity.toString())

            // The crossed-out full price is shown only when appliedDiscount is nonzero.
            crossedPriceView.setVisibilityWithDefaults(product.appliedDiscount != 0)
            crossedPriceView.setPrice("${formatAmount(product.getTotalPrice(), false)} ${currencySymbols[Currency.RUB]}")

            labelPromo.showPromo(itemVariant)

            // Clicks pass through a SafeClickListener configured with 500L before reaching
            // ProductClickBinder for this item.
            root.setOnClickListener(
                SafeClickListener(
                    500L,
                    ProductClickBinder(this@OrderProductItem)::invoke
                )
            )
        }
    }
}
