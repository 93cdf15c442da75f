/*
 * Holds a banner's id and two URL strings; bannerUrl maps to the JSON key "banner_url".
 */
package ru.evsarix.evsarix.network.evsarix.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "id")
    val id: Int,
    @Json(name = "url")
    val url: String,
    @Json(name = "banner_url")
    val bannerUrl: String
)
