package app.core

import ru.evsarix.evsarix.network.evsarix.model.UserDetails

/**
 * The profile fields a user edits; password changes go separately.
 */
data class UserUpdateRequest2(
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val birthdate: String? = null,
    val gender: String? = null,
)

fun toUserDetails(profile: UserUpdateRequest2) = UserDetails(
    firstName = profile.firstName,
    lastName = profile.lastName,
    phoneNumber = profile.phoneNumber,
    email = profile.email,
    birthdate = profile.birthdate,
    gender = profile.gender,
)
