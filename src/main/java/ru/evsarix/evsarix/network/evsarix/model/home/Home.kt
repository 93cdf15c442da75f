/*
 * Groups four lists read from one JSON object: banners, sections, popular items and brands. Each
 * list is required and non-null, and popularItems maps from "popular_items".
 */
package ru.evsarix.evsarix.network.evsarix.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.evsarix.evsarix.network.evsarix.model.Brand
import ru.evsarix.evsarix.network.evsarix.model.Item

@JsonClass(generateAdapter = true)
data class Home(
    @Json(name = "banners")
    val banners: List<Banner>,
    @Json(name = "sections")
    val sections: List<Section>,
    @Json(name = "popular_items")
    val popularItems: List<Item>,
    @Json(name = "brands")
    val brands: List<Brand>
)
