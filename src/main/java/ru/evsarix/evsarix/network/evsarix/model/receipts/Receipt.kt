/*
 * Holds a receipt under its wire key names. value is the only nullable property, so it is the only
 * key that may be absent or null in the JSON.
 */
package ru.evsarix.evsarix.network.evsarix.model.receipts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Receipt(
    @Json(name = "id") val id: Int,
    @Json(name = "approved") val approved: Boolean,
    @Json(name = "fp") val fp: String,
    @Json(name = "qr_string") val qrString: String,
    @Json(name = "state") val state: String,
    @Json(name = "value") val value: Int?,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "reject_key") val rejectKey: String,
)
