package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Тело запроса на создание заказа: обёртка над [NewOrder] в поле `order`.
 */
@JsonClass(generateAdapter = true)
data class NewOrderRequest(
    @Json(name = "order") val order: NewOrder,
)
