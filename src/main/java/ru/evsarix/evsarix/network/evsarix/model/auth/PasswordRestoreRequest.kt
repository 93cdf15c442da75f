/*
 * Wraps an email in a nested "user" object, giving the JSON shape {"user":{"email":...}}.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordRestoreRequest(
    @Json(name = "user")
    val user: User
) {
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "email")
        val email: String
    )
}
