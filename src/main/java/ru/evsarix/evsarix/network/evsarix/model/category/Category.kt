/*
 * One category decoded by a generated Moshi adapter; all three fields are required and non-null.
 */
package ru.evsarix.evsarix.network.evsarix.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "icon_url") val iconUrl: String,
)
