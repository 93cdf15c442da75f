/*
 * Models the two payment options as singletons, each mapped to a display string resource and a
 * lowercase code that fromString turns back into the object.
 */
package ru.evsarix.evsarix.data.model.ui.order

import ru.evsarix.evsarix.R

sealed class PaymentMethod {
    object Card : PaymentMethod()
    object Cash : PaymentMethod()

    fun stringResource(): Int = when (this) {
        Card -> R.string.order_payment_method_card
        Cash -> R.string.order_payment_method_cash
    }
    override fun toString(): String = when (this) {
        Card -> "card"
        Cash -> "cash"
    }

    companion object {
        /**
         * Matches exactly and case-sensitively, so "Card" or an empty string throws
         * IllegalArgumentException.
         */
        fun fromString(string: String): PaymentMethod = when(string){
            "card" -> Card
            "cash" -> Cash
            else -> throw IllegalArgumentException("Payment method invalid string ${string}")
        }
    }



}
