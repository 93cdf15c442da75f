/*
 * Pairs a favorite's own id with its item's id and the full Item object. All three are required
 * when read from JSON.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Favorite(
    @Json(name = "id") val id: Int,
    @Json(name = "item_id") val itemId: Int,
    @Json(name = "item") val item: Item
)
