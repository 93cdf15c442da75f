/*
 * A promotion gift decoded by a generated Moshi adapter; only photo_url may be null.
 */
package ru.evsarix.evsarix.network.evsarix.model.promotions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoGift(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "photo_url") val photoUrl: String?,
)
