/*
 * Three receipt states, parsed from exact lowercase strings.
 */
package ru.evsarix.evsarix.data.model.ui.receipts

sealed class ReceiptState {
    object Created : ReceiptState()
    object Arrived : ReceiptState()
    object Reviewed : ReceiptState()

    companion object {
        /**
         * Matching is case-sensitive with no default, so "Created" or any unknown value throws
         * IllegalArgumentException.
         */
        fun fromString(string: String): ReceiptState {
            return when (string) {
                "created" -> Created
                "reviewed" -> Reviewed
                "arrived" -> Arrived
                else -> throw IllegalArgumentException("Receipt state invalid string $string")
            }
        }
    }
}
