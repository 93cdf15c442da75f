/*
 * Holds one order summary mapped to a JSON object whose id, created_at, total_price and status
 * keys are all required and non-null.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class OrderPreview(
    @Json(name = "id") val id: Int,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "total_price") val totalPrice: Int,
    @Json(name = "status") val status: String
)
