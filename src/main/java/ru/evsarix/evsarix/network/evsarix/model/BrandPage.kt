package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json

/**
 * A brand with its collections, as the brand page shows it.
 */
data class BrandPage(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String?,
    @Json(name = "logo_url") val logoUrl: String,
    @Json(name = "logo_thumb_url") val logoThumbUrl: String,
    @Json(name = "collections") val collections: List<Collection>
)
