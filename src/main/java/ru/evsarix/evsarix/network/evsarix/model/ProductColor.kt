/*
 * Pairs a color's display name with its code, read from the JSON hex key.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductColor(
    @Json(name = "hex")
    val code: String,
    @Json(name = "name")
    val name: String
)
