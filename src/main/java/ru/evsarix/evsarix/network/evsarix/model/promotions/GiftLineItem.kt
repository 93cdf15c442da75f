/*
 * Holds one gift line from JSON: an integer id plus its nested promo gift.
 */
package ru.evsarix.evsarix.network.evsarix.model.promotions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftLineItem(
    @Json(name = "id") val id: Int,
    @Json(name = "promo_gift") val promoGift: PromoGift,
)
