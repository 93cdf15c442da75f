/*
 * Bundles lists of delivery methods and delivery points with one delivery zone into a single
 * immutable value.
 */
package ru.evsarix.evsarix.network.delivery.model

data class Delivery(
    val deliveryMethods: List<DeliveryMethod>,
    val deliveryPoints: List<DeliveryPoint>,
    val deliveryZone: DeliveryZone
)
