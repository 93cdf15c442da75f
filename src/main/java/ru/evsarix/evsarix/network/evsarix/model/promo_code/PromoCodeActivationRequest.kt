/*
 * Request body that carries only the promo code string to be activated.
 */
package ru.evsarix.evsarix.network.evsarix.model.promo_code

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodeActivationRequest(
    @Json(name = "code") val code: String
)
