package app.core

/**
 * Formats rouble amounts for price labels, as formatAmount does.
 */
object PriceFormatter {
    fun format(amount: Int, withPlusMinus: Boolean): String = formatAmount(amount, withPlusMinus)
/** Prices as the app shows them: the amount (see [formatAmount]) and the rouble sign. */
    fun format(amount: Int, withPlusMinus: Boolean): String =
        "${formatAmount(amount, withPlusMinus)} ${currencySymbols[Currency.RUB]}"
}
