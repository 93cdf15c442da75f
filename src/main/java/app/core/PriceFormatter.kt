package app.core

/**
 * Formats rouble amounts for price labels, as formatAmount does.
 */
object PriceFormatter {
    /**
     * Delegates wholly to formatAmount, so the output rules live there.
     */
    fun format(amount: Int, withPlusMinus: Boolean): String = formatAmount(amount, withPlusMinus)
}
