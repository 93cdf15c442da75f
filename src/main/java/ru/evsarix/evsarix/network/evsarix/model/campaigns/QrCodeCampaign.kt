package ru.evsarix.evsarix.network.evsarix.model.campaigns

import app.core.d33
import app.core.g33
import java.util.Date

/**
 * With generateAdapter = true, QrCodeCampaignJsonAdapter is paired with this class, so any renamed
 * key or new field must be mirrored there.
 */
@g33(generateAdapter = true)
data class QrCodeCampaign(
    @d33(name = "id")
    val id: Int,

    @d33(name = "name")
    val name: String,

    @d33(name = "description")
    val description: String,

    @d33(name = "location")
    val location: String,

    @d33(name = "starts_at")
    val startsAt: Date,

    @d33(name = "ends_at")
    val endsAt: Date,

    @d33(name = "receipt_lifetime")
    val receiptLifetime: Int,

    @d33(name = "logo")
    val logo: String,

    @d33(name = "logo_thumb_url")
    val logoThumbUrl: String,

    @d33(name = "image")
    val image: String,

    @d33(name = "image_thumb_url")
    val imageThumbUrl: String,

    @d33(name = "url")
    val url: String,

    @d33(name = "instruction")
    val instruction: List<String>?,

    @d33(name = "location_link")
    val locationLink: String,
)
