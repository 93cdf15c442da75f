/*
 * Carries the edited profile fields as strings, and toUserDetails copies them one to one into the
 * network UserDetails model. A null field stays null.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.UserDetails

/**
 * The profile fields that the user edits on the personal-details screen.
 */
data class UserUpdateRequest2(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
    val birthdate: String?,
    val gender: String?
)

/**
 * Field by field, with no conversion or defaults.
 */
fun toUserDetails(profile: UserUpdateRequest2) = UserDetails(
    firstName = profile.firstName,
    lastName = profile.lastName,
    phoneNumber = profile.phoneNumber,
    email = profile.email,
    birthdate = profile.birthdate,
    gender = profile.gender
)
