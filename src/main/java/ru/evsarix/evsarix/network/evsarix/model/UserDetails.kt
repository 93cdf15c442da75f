package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Данные пользователя для обновления профиля. Все поля опциональные.
 */
@JsonClass(generateAdapter = true)
data class UserDetails(
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "birthdate") val birthdate: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "password") val password: String? = null,
)
