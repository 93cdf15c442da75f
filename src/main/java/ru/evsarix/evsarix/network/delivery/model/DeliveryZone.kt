/*
 * Holds the courier and pickup fees and two free-delivery thresholds, all stored as whole-number
 * Ints.
 */
package ru.evsarix.evsarix.network.delivery.model

data class DeliveryZone(
    val courierFee: Int,
    val pickupFee: Int,
    val freeDeliveryGoldThreshold: Int,
    val freeDeliveryThreshold: Int
)
