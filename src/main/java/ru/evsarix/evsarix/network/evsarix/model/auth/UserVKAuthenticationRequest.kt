/*
 * Request body for VK sign-in: a "user" object that carries both an "email" and a "token" string,
 * neither of them nullable.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserVKAuthenticationRequest(
    @Json(name = "user")
    val user: User
) {

    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "email")
        val email: String,
        @Json(name = "token")
        val token: String
    )
}
