/*
 * Wraps the single qr_string value that ReceiptRequest nests under receipt.
 */
package ru.evsarix.evsarix.network.evsarix.model.receipts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptQrString(
    @Json(name = "qr_string") val qrString: String,
)
