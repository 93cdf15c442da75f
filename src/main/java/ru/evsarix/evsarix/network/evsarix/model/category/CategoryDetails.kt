/*
 * A category with its items, decoded by a generated Moshi adapter. collections defaults to an
 * empty list when absent; items is required.
 */
package ru.evsarix.evsarix.network.evsarix.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.evsarix.evsarix.network.evsarix.model.Collection
import ru.evsarix.evsarix.network.evsarix.model.Item

@JsonClass(generateAdapter = true)
data class CategoryDetails(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "items") val items: List<Item>,
    @Json(name = "collections") val collections: List<Collection> = emptyList(),
)
