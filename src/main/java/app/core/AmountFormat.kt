package app.core

import java.text.NumberFormat
import java.util.Locale

/** The amount with French grouping and no sign (receipts, bonus values). */
fun Int.formatAmount(): String = formatAmount(this, false)

/** An amount in kopecks as roubles with French grouping, with the kopecks when it has any: 189050 is "1 890,50". */
fun Int.formatKopecks(): String = NumberFormat.getInstance(Locale.FRENCH).apply {
    // Whole roubles get no decimals (189000 is "1 890"); anything else always gets two (5 is
    // "0,05").
    minimumFractionDigits = if (this@formatKopecks % 100 == 0) 0 else 2
    maximumFractionDigits = 2
}.format(this / 100.0)
