/*
 * The request body that nests a ReceiptQrString, written as {"receipt":{"qr_string":...}}.
 */
package ru.evsarix.evsarix.network.evsarix.model.receipts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptRequest(
    @Json(name = "receipt") val receipt: ReceiptQrString
)
