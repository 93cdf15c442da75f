/*
 * Holds one balance transaction that is read from or written as JSON, with its creation time under
 * the key "created_at".
 */
package ru.evsarix.evsarix.network.evsarix.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BalanceTransaction(
    @Json(name = "id")
    val id: Int,
    @Json(name = "description")
    val description: String,
    @Json(name = "value")
    val value: Int,
    @Json(name = "created_at")
    val createdAt: Date
)
