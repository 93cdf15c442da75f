package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Pickup point details of an order. Address and name are required; the date interval, directions,
 * phone and working hours may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class OrderPickupDelivery(
        /**
         * Интервал дат доставки заказа
         */
        @Json(name = "delivery_date_interval") val deliveryDateInterval: String?,
        /**
         * Физический адрес точки самовывоза
         */
        @Json(name = "point_address") val pointAddress: String,
        /**
         * Инструкции для посетителей
         */
        @Json(name = "point_directions") val pointDirections: String?,
        /**
         * Имя точки самовывоза
         */
        @Json(name = "point_name") val pointName: String,
        /**
         * Номер телефона точки самовывоза
         */
        @Json(name = "point_phone_number") val pointPhoneNumber: String?,
        /**
         * Часы работы точки самовывоза
         */
        @Json(name = "point_working_hours") val pointWorkingHours: String?
)
