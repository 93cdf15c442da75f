/*
 * Request body for Facebook sign-in: its "user" key holds a nested object with a single "token"
 * string.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFacebookAuthenticationRequest(
    @Json(name = "user")
    val user: User
) {

    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "token")
        val token: String
    )
}
