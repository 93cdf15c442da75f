/*
 * Holds one physical location of a campaign, read from the points list; every field is required,
 * with coordinates parsed as doubles.
 */
package ru.evsarix.evsarix.network.evsarix.model.campaigns

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodeCampaignPoint(
  @Json(name = "id") val id: Int,
  @Json(name = "city") val city: String,
  @Json(name = "address") val address: String,
  @Json(name = "latitude") val latitude: Double,
  @Json(name = "longitude") val longitude: Double
)
