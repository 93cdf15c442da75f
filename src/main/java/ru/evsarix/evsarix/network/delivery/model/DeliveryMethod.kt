/*
 * Holds one delivery method with its provider, estimated date, and courier dates grouped in a map
 * keyed by string.
 */
package ru.evsarix.evsarix.network.delivery.model

data class DeliveryMethod(
    val courierDeliveryDates: Map<String, List<String>>,
    val estimatedDeliveryDate: String,
    val method: String,
    val provider: Provider
)
