/*
 * Holds an address plus optional date interval, phone and work time strings.
 */
package ru.evsarix.evsarix.data.model.ui.order

data class OrderPickupDeliveryUiModel(
    val dateInterval: String?,
    val address: String,
    val phone: String?,
    val workTime: String?
)
