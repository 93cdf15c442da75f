/*
 * Holds one section of a Home, with JSON keys in snake_case. id and name are non-null, while
 * sectionUrl, collection, items, photoSmallUrl and backgroundUrl are nullable types.
 */
package ru.evsarix.evsarix.network.evsarix.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.evsarix.evsarix.network.evsarix.model.Item

@JsonClass(generateAdapter = true)
data class Section(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "section_url")
    val sectionUrl: String?,
    @Json(name = "collection")
    val collection: SectionCollection?,
    @Json(name = "items")
    val items: List<Item>?,
    @Json(name = "photo_small_url")
    val photoSmallUrl: String?,
    @Json(name = "background_url")
    val backgroundUrl: String?
)
