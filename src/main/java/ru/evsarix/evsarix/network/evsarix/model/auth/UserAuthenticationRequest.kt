/*
 * Carries login credentials as {"user":{"email":...,"password":...}}, with both fields required as
 * strings in the nested User.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAuthenticationRequest(
    @Json(name = "user")
    val user: User
) {
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "email")
        val email: String,
        @Json(name = "password")
        val password: String
    )
}
