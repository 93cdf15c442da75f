/*
 * Plain value holder for a street address plus an optional delivery date and interval text.
 */
package ru.evsarix.evsarix.data.model.ui.order

import java.util.Date

data class OrderCourierDeliveryUiModel(
    val city: String,
    val streetName: String,
    val houseNumber: String,
    val apartmentNumber: String,
    val deliveryDate: Date?,
    val deliveryInterval: String?
)
