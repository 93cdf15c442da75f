package app.core

/** Prices as the app shows them: the amount (see [formatAmount]) and the rouble sign. */
object PriceFormatter {
    fun format(amount: Int, withPlusMinus: Boolean): String =
        "${formatAmount(amount, withPlusMinus)} ${currencySymbols[Currency.RUB]}"
}
