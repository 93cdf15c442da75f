/*
 * Holds one QR-code campaign in the shape the API sends it, with each snake_case JSON key bound to
 * a camelCase property by @Json. instruction is the only nullable property, so its adapter alone
 * accepts it being null or absent.
 */
package ru.evsarix.evsarix.network.evsarix.model.campaigns

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class QrCodeCampaign(
    @Json(name = "id")
    val id: Int,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "location")
    val location: String,

    @Json(name = "starts_at")
    val startsAt: Date,

    @Json(name = "ends_at")
    val endsAt: Date,

    @Json(name = "receipt_lifetime")
    val receiptLifetime: Int,

    @Json(name = "logo")
    val logo: String,

    @Json(name = "logo_thumb_url")
    val logoThumbUrl: String,

    @Json(name = "image")
    val image: String,

    @Json(name = "image_thumb_url")
    val imageThumbUrl: String,

    @Json(name = "url")
    val url: String,

    @Json(name = "instruction")
    val instruction: List<String>?,

    @Json(name = "location_link")
    val locationLink: String,
)
