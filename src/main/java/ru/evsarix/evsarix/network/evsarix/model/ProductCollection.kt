/*
 * Names a product collection with its numeric id and a gold flag.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCollection(
    @Json(name = "id")
    val id: Int,
    @Json(name = "gold")
    val gold: Boolean,
    @Json(name = "name")
    val name: String
)
