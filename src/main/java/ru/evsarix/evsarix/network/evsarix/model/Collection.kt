/*
 * Holds a collection as read from JSON, with each property mapped from the key in its @Json
 * annotation. Every property is non-null, so each key must be present.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Collection(
    @Json(name = "id") val id: Int,
    @Json(name = "description") val description: String,
    @Json(name = "gold") val gold: Boolean,
    @Json(name = "name") val name: String,
    @Json(name = "brand") val brand: Brand,
    @Json(name = "items") val items: List<Item>,
    @Json(name = "url") val url: String
)
