package app.core

/** The amount with French grouping and no sign (receipts, bonus values). */
fun Int.formatAmount(): String = formatAmount(this, false)
