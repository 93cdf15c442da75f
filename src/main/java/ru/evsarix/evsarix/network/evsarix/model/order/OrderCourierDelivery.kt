/*
 * Holds a courier delivery address for an order. The date and time interval are nullable, while
 * the apartment, city, house and street are required strings.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OrderCourierDelivery(
    @Json(name = "apartment_number")
    val apartmentNumber: String,

    @Json(name = "city")
    val city: String,

    @Json(name = "delivery_date")
    val deliveryDate: Date?,

    @Json(name = "delivery_time_interval")
    val deliveryTimeInterval: String?,

    @Json(name = "house_number")
    val houseNumber: String,

    @Json(name = "street_name")
    val streetName: String
)
