/*
 * Models the three delivery methods as singletons and maps each one to a display string resource
 * and to a wire string. toString and fromString are inverses over "post", "courier" and "pickup".
 * fromDeliveryMethod parses a network DeliveryMethod through the same table.
 */
package ru.evsarix.evsarix.data.model.ui.delivery

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.delivery.model.DeliveryMethod

sealed class DeliveryMethodEnum {
    object Post : DeliveryMethodEnum()
    object Courier : DeliveryMethodEnum()
    object PickupPoint : DeliveryMethodEnum()

    fun stringResource(): Int = when (this) {
        is Post -> R.string.order_delivery_method_post
        is Courier -> R.string.order_delivery_method_courier
        is PickupPoint -> R.string.order_delivery_method_pickup
    }

    override fun toString(): String {
        return when (this) {
            is Post -> "post"
            is Courier -> "courier"
            is PickupPoint -> "pickup"
        }
    }

    companion object {
        fun fromDeliveryMethod(deliveryMethod: DeliveryMethod): DeliveryMethodEnum {
            return fromString(deliveryMethod.method)
        }

        /**
         * Any other string, including an empty or differently cased one, throws
         * IllegalArgumentException instead of falling back to a default.
         */
        fun fromString(string: String): DeliveryMethodEnum {
            return when (string) {
                "post" -> Post
                "courier" -> Courier
                "pickup" -> PickupPoint
                else -> throw IllegalArgumentException("Delivery method invalid string $string")
            }
        }
    }
}
