/*
 * Response model that combines an integer id, a required nested PromoCode and an optional
 * PromoCodePromotion.
 */
package ru.evsarix.evsarix.network.evsarix.model.promo_code

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodeResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "promo_code") val promoCode: PromoCode,
    @Json(name = "promotion") val promotion: PromoCodePromotion?,
)
