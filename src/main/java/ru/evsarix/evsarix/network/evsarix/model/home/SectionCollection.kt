/*
 * Holds a named group of items read from JSON, where id, name and items are all required and
 * non-null.
 */
package ru.evsarix.evsarix.network.evsarix.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.evsarix.evsarix.network.evsarix.model.Item

@JsonClass(generateAdapter = true)
data class SectionCollection(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "items") val items: List<Item>
)
