package app.core

import android.content.Context

/**
 * The price line of a product card.
 */
object PriceSpanFactory {
    /**
     * The amount without a sign, then a space and the RUB currency symbol.
     */
    fun create(price: Int, discountThreshold: Int, context: Context): CharSequence =
        "${formatAmount(price, false)} ${currencySymbols[Currency.RUB]}"
}
