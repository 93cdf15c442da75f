/*
 * Describes a gift with its name, image URL, stock count and brand, read from JSON by the
 * generated adapter. colors is the only nullable property, so a null or absent "colors" key yields
 * null while every other key is required.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoldStatusGift(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "quantity_in_stock") val quantityInStock: Int,
    @Json(name = "brand") val brand: Brand,
    @Json(name = "colors") val colors: List<ProductColor>?

)
