/*
 * Formats integer amounts with French digit grouping, optionally prefixed by a sign and a space.
 */
package app.core

import kotlin.lazy
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

val currencySymbols = mapOf(
    Currency.RUB to "\u20BD",
)

val numberFormat: NumberFormat by lazy { NumberFormat.getInstance(Locale.FRENCH) }

fun formatAmount(amount: Int, withPlusMinus: Boolean): String {
    val formatted = numberFormat.format(abs(amount))
    if (!withPlusMinus) return formatted

    // Zero counts as positive, so 0 gives "+ 0" and -1500 gives a minus sign, a space, then 1500
    // grouped.
    val sign = if (amount >= 0) '\u002B' else '\u2212'
    return "$sign $formatted"
}

@JvmName("formatIntAmount")
fun Int.formatAmount(withPlusMinus: Boolean): String = formatAmount(this, withPlusMinus)
