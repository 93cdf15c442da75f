/*
 * Loyalty card shown in promotions: a numeric id plus icon URL, name and description text, all
 * required.
 */
package ru.evsarix.evsarix.network.evsarix.model.promotions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyCardPromotion(
    @Json(name = "id") val id: Int,
    @Json(name = "loyalty_card_icon_url") val iconUrl: String,
    @Json(name = "loyalty_card_name") val name: String,
    @Json(name = "loyalty_card_description") val description: String,
)
