package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Обёртка [UserDetails] под ключом `user`. */
@JsonClass(generateAdapter = true)
data class UserUpdateRequest(
    @Json(name = "user") val user: UserDetails,
)
