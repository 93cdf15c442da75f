package app.core

import androidx.viewbinding.ViewBinding
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.databinding.ItemOrderProductBinding

abstract class OrderProductItem : ViewBindingModel(
    R.layout.item_order_product) {
    lateinit var product: LineItemUiModel
    var quantityChangeListener: ((Int) -> Unit)? = null

    /**
     * The product must be assigned before bind, or the lateinit access throws.
     */
    override fun bind(viewBinding: ViewBinding) {
        // The cast throws if given a binding for any other layout.
        viewBinding as ItemOrderProductBinding
        val quantity: Int = product.quantity
        val itemVariant: ItemVariant = product.itemVariant

        with(viewBinding) {
            // Products with no photos pass null to the image loader.
            imageViewProduct.loadPhoto(itemVariant.photos.firstOrNull())

            priceView.text = "${product.totalDiscountedPrice.toAmountString(false)} ${currencySymbols[Currency.RUB]}"

            productNameView.text = itemVariant.name

            textViewProductSpecification.setSpecificationText(itemVariant.specification)

            quantityView.text = rootContext.formatString(R.string.order_product_quantity, quantity.toString())

            // The crossed-out original price is shown only when a discount was applied.
            viewCrossedPrice.setVisible(product.appliedDiscount != 0)
            viewCrossedPrice.setPrice("${product.totalPrice.toAmountString(false)} ${currencySymbols[Currency.RUB]}")

            // Clicks within 500 ms of the previous one are dropped by the listener.
            root.setOnClickListener(
                SafeClickListener(
                    500L,
                    ProductClickBinder(this@OrderProductItem)
                )
            )
        }
    }
}
