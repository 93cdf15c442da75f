/*
 * Describes one delivery point by its identifiers, address, directions, dates, coordinates, phone
 * number, working hours and provider. Every field except the provider, including latitude and
 * longitude, is kept as a string.
 */
package ru.evsarix.evsarix.network.delivery.model

data class DeliveryPoint(
    val uuid: String,
    val address: String,
    val code: String,
    val directions: String,
    val estimatedDeliveryDate: String,
    val dateInterval: String,
    val latitude: String,
    val longitude: String,
    val name: String,
    val phoneNumber: String,
    val workingHours: String,
    val provider: Provider
)
