/*
 * Holds one photo's numeric id and its full and thumbnail image URLs, mapped from snake_case JSON
 * keys.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Photo(
    @Json(name = "id") val id: Int,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "image_thumb_url") val imageThumbUrl: String
)
