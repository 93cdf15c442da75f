/*
 * Pairs one delivery fee with its free-delivery threshold.
 */
package ru.evsarix.evsarix.data.model.ui.delivery

data class DeliveryFee(
    val deliveryFee: Int,
    val freeDeliveryThreshold: Int
)
