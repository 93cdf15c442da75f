/*
 * Models a fixed set of order statuses as singletons, parsed from lowercase strings and mapped to
 * string resources for display. The companion's fromString turns raw text into a status and throws
 * on any unknown value. toStringResource goes the other way, and its when needs no else branch
 * because the class is sealed.
 */
package ru.evsarix.evsarix.data.model.ui.order

import ru.evsarix.evsarix.R

sealed class OrderStatus {

    object Processing : OrderStatus()
    object WaitingForReceipt : OrderStatus()
    object Dispatched : OrderStatus()
    object Completed : OrderStatus()
    object Confirmed : OrderStatus()
    object FailedToCall : OrderStatus()
    object Returned : OrderStatus()
    object Cancelled : OrderStatus()

    /**
     * Returns a string resource id; adding a subclass forces a new branch here, since the when is
     * exhaustive.
     */
    fun toStringResource(): Int {
        return when (this) {
            is Processing -> R.string.order_status_processing
            is WaitingForReceipt -> R.string.order_status_waiting_for_receipt
            is Dispatched -> R.string.order_status_dispatched
            is Completed -> R.string.order_status_completed
            is Confirmed -> R.string.order_status_confirmed
            is FailedToCall -> R.string.order_status_failed_to_call
            is Returned -> R.string.order_status_returned
            is Cancelled -> R.string.order_status_canceled
        }
    }

    companion object {

        /**
         * Matching is exact and case-sensitive, so "Processing" or "cancelled" throws
         * IllegalArgumentException.
         */
        fun fromString(string: String): OrderStatus {
            return when (string) {
                "processing" -> Processing
                "waiting_for_receipt" -> WaitingForReceipt
                "dispatched" -> Dispatched
                "completed" -> Completed
                "confirmed" -> Confirmed
                "failed_to_call" -> FailedToCall
                "returned" -> Returned
                "canceled" -> Cancelled
                else -> throw IllegalArgumentException("Order status invalid string $string")
            }
        }
    }
}
