/*
 * Binds a product's price row. It derives full price, discount and total from the variant, uses
 * the promotional total when a promotion is active, and shows the crossed-out old values only in
 * that case.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.product.PriceDetails
import ru.evsarix.evsarix.databinding.ItemProductPriceBinding

abstract class ProductPriceItem : ViewBindingModel<ItemProductPriceBinding>(R.layout.item_product_price) {

  /**
   * Must be set before bindView runs, or the lateinit access throws.
   */
  lateinit var variant: FavoriteProduct

  override fun bindView(viewBinding: ItemProductPriceBinding) = with(viewBinding) {
    // Example: price 1000, totalPrice 900 and promotional 800 with the promo active give discount
    // 200, total 800, old discount 100 and old total 900.
    val priceDetails = PriceDetails(
      price = variant.price,
      discount = variant.price - if (variant.isPromoActive()) variant.promotionalTotalPrice else variant.totalPrice,
      totalPrice = if (variant.isPromoActive()) variant.promotionalTotalPrice else variant.totalPrice,
      isPromotional = variant.isPromoActive(),
      oldDiscount = variant.price - variant.totalPrice,
      oldTotalPrice = variant.totalPrice
    )
    with(rootView.binding) {
      crossedPriceDiscount.setVisibilityWithDefaults(priceDetails.isPromotional)
      crossedPriceTotal.setVisibilityWithDefaults(priceDetails.isPromotional)
      textViewFullPrice.text = PriceFormatter.format(priceDetails.price, false)
      textViewDiscount.text = PriceFormatter.format(priceDetails.discount, false)
      textViewTotalPrice.text = PriceFormatter.format(priceDetails.totalPrice, false)
      crossedPriceDiscount.setPrice(PriceFormatter.format(priceDetails.oldDiscount, false))
      crossedPriceTotal.setPrice(PriceFormatter.format(priceDetails.oldTotalPrice, false))
    }
  }
}
