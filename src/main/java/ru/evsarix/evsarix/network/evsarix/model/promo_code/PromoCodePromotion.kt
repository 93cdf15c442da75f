package ru.evsarix.evsarix.network.evsarix.model.promo_code

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Promotion details attached to a promo code response; success_content is required.
 */
@JsonClass(generateAdapter = true)
data class PromoCodePromotion(
    @Json(name = "success_content") val successContent: String
)
