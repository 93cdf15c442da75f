/*
 * Binds one product row: image, name, price line, a label and colour swatches. There are two price
 * paths. Without an active promotion, PriceSpanFactory builds the price text. With one, a coloured
 * "original − discount =" line is built and labelPromoItemPrice shows the difference. labelItem is
 * shared by the promo type and the stock label; stock text is written last, so it wins when both
 * apply.
 */
package app.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getColor
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemProductBinding

class ProductItemBinder(
    private val holder: BindingViewHolder<ItemUiModel, ItemProductBinding>
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored. A productView without a configuration throws
     * IllegalArgumentException.
     */
    override fun invoke(it: List<Any>) {
        val productView = holder.binding.rootView
        val item = holder.item
        val configuration = productView.configuration
            ?: throw IllegalArgumentException("ProductItemView must be configured")
        val binding = productView.binding
        with(binding) {
            imageViewItem.loadImage(item.imageUrl)

            textViewItemName.text = item.name

            labelPromoItemPrice setVisible item.isPromoActive()

            // isPromoActive() is false in this branch, so discountThreshold here is always
            // item.discountThreshold.
            if (!item.isPromoActive()) {
                val discountThreshold =
                    if (item.isPromoActive()) item.promotionalDiscountThreshold else item.discountThreshold
                val price = item.price
                textViewItemPrice.text = PriceSpanFactory.create(price, discountThreshold, productView.context)
            }

            // The promotional threshold is the discount (as on the product page): the line reads
            // "original − discount =" and the label under it gives the price to pay.
            if (item.isPromoActive()) {
                val originalPrice = item.price
                val promotionalPrice = item.promotionalDiscountThreshold
                productView.context.let {
                    val originalPriceFormatted = formatAmount(originalPrice, false)
                    val promotionalPriceFormatted = formatAmount(promotionalPrice, false)
                    val finalSpanCharSequence =
                        "$originalPriceFormatted − $promotionalPriceFormatted = "
                    val finalSpanString = SpannableString(finalSpanCharSequence)
                    // For example, if the formatted amounts were "1500" and "300", the text "1500
                    // − 300 = " has length 13. originalEndIndex is 5, so gray covers "1500 ".
                    // discountStartIndex is 5 + 3 + 3 = 11, so red covers "− 300 " and gray covers
                    // "= ".
                    val originalLength = originalPriceFormatted.length
                    val originalEndIndex = originalLength + 1
                    val discountLength = promotionalPriceFormatted.length
                    val discountStartIndex = originalEndIndex + discountLength + 3
                    val gray = getColor(it, R.color.secondary_500)
                    val red = getColor(it, R.color.primary_500)
                    finalSpanString.setSpan(
                        ForegroundColorSpan(gray), 0, originalEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    finalSpanString.setSpan(
                        ForegroundColorSpan(gray),
                        discountStartIndex,
                        finalSpanCharSequence.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Red covers the discount in the middle.
                    finalSpanString.setSpan(
                        ForegroundColorSpan(red), originalEndIndex, discountStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // With the numbers above, the label reads the formatted 1200 followed by the
                    // RUB symbol.
                    val promoValuePriceCharSequence =
                        "${formatAmount(originalPrice - promotionalPrice, false)} ${currencySymbols[Currency.RUB]}"
                    val color = getColor(it, item.promoColor)
                    binding.textViewItemPrice.text = finalSpanString
                    binding.labelPromoItemPrice.setLabelBackground(color)
                    binding.labelPromoItemPrice.text = promoValuePriceCharSequence
                    // This promo text is replaced further down whenever the stock label applies.
                    binding.labelItem.setText(item.promoTypeString)
                    binding.labelItem.setLabelBackground(color)
                }
            }

            // Swatches are hidden when the view is configured to show only the price or when the
            // item has no colours.
            val colorsVisible = configuration.showPriceOnly.not() && item.listHasColors
            layoutItemColors setVisible colorsVisible
            if (colorsVisible) {
                // Each colour is reduced to its first component, its colour code.
                val colors = item.colors.map { (colorCode) -> colorCode }
                holderColorsLayout(layoutItemColors, colors)
            }

            // quantity
            val quantityInStock = item.quantityInStock
            // True for any quantity below 10, including zero. For example, 3 gives the plural
            // "pieces" text on red, 0 gives the out-of-stock text on gray, and 12 shows no stock
            // label.
            val isInStock = quantityInStock < 10
            val context = productView.context
            val quantityLabel = when {
                quantityInStock > 0 -> context.resources.run {
                    getQuantityString(R.plurals.order_pieces, quantityInStock, quantityInStock) to
                            context.getColor(R.color.red_500)
                }
                else -> context.getString(R.string.product_out_of_stock_label) to
                        context.getColor(R.color.gray_500)
            }

            // && binds tighter than ||, so the label shows for a low stock level unless
            // hideQuantityLabel is set, or for an active promo when showPromoLabels is set.
            labelItem setVisible ((isInStock && item.hideQuantityLabel
                .not()) || configuration.showPromoLabels && item.isPromoActive())

            // This runs after the promo block, so for low stock it overwrites the promo type text
            // and colour.
            if (isInStock) {
                labelItem.setText(quantityLabel.first)
                labelItem.setLabelBackground(quantityLabel.second)
            }
        }
    }

    /**
     * Views are cleared first because holders are reused. One LayoutParams instance with a 7dp end
     * margin is shared by all swatches. Color.parseColor throws IllegalArgumentException on an
     * unparseable code.
     */
    private fun holderColorsLayout(layout: LinearLayout, colors: List<String>) {
        val context = layout.context
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 7.dpToPx, 0)
        layout.removeAllViews()
        colors.forEach {
            layout.addView(ImageView(context).apply {
                layoutParams = params
                setImageDrawable(ColorDrawable(Color.parseColor(it)))
            })
        }
    }
}
