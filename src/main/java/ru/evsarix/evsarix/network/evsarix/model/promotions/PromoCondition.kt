/*
 * One promotion condition with a description, a value, its current value and a completed flag,
 * each a required JSON key.
 */
package ru.evsarix.evsarix.network.evsarix.model.promotions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCondition(
    @Json(name = "id") val id: Int,
    @Json(name = "description") val description: String,
    @Json(name = "completed") val completed: Boolean,
    @Json(name = "value") val value: Int,
    @Json(name = "current_value") val currentValue: Int,
)
