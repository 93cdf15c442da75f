package app.core

import java.text.NumberFormat
import java.util.Locale

/**
 * Groups the digits (French style, e.g. 1 500) and appends the rouble sign.
 */
fun Int.formatMoneyValue(spaceBeforeCurrency: Boolean = false): String =
    NumberFormat.getInstance(Locale.FRENCH).format(this) + (if (spaceBeforeCurrency) " " else "") + "\u20BD"
