/*
 * Describes one promo-code campaign as the server sends it, with each property bound to its
 * snake_case JSON key; Moshi reads and writes it through the generated adapter.
 */
package ru.evsarix.evsarix.network.evsarix.model.campaigns

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Nullable properties (location, instructions, points) may be absent or null in the payload; every
 * other property must be present and non-null or decoding fails.
 */
@JsonClass(generateAdapter = true)
data class PromoCodeCampaign(
  @Json(name = "id") val id: Int,
  @Json(name = "name") val name: String,
  @Json(name = "description") val description: String,
  @Json(name = "location") val location: String?,
  @Json(name = "url") val url: String,
  @Json(name = "starts_at") val startsAt: Date,
  @Json(name = "ends_at") val endsAt: Date,
  @Json(name = "logo_url") val logoUrl: String,
  @Json(name = "logo_thumb_url") val logoThumbUrl: String,
  @Json(name = "image_url") val imageUrl: String,
  @Json(name = "image_thumb_url") val imageThumbUrl: String,
  @Json(name = "instructions") val instructions: List<String>?,
  @Json(name = "points") val points: List<PromoCodeCampaignPoint>?,
  @Json(name = "points_count") val pointsCount: Int
)
