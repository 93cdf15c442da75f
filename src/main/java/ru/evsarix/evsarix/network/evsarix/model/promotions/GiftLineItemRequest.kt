/*
 * Request body naming a single promo gift by id under promo_gift_id.
 */
package ru.evsarix.evsarix.network.evsarix.model.promotions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftLineItemRequest(
    @Json(name = "promo_gift_id") val promoGiftId: Int
)
