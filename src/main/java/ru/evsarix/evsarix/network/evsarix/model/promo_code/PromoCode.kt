/*
 * Holds one promo code read from JSON: its code, an integer value and an optional promotion label.
 */
package ru.evsarix.evsarix.network.evsarix.model.promo_code

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCode(
    @Json(name = "code") val code: String,
    @Json(name = "value") val value: Int,
    @Json(name = "promotion_label") val promotionLabel: String?,
)
