package app.core

import java.util.Date

/**
 * The user's gender as the server names it ("male", "female").
 */
sealed class Gender(val id: Int?, val value: String) {
    class Male(id: Int? = null) : Gender(id, "male")
    class Female(id: Int? = null) : Gender(id, "female")
}

/**
 * Compares genders only by value, so a Male with an id equals a Male without one. Two nulls are
 * also equal, while null against a gender is not.
 */
fun Gender?.equalsWithoutId(other: Gender?): Boolean = this?.value == other?.value

/**
 * The editable personal details; a null field is one the user has not given (or not changed).
 */
class UserDetailsForm(
    var firstName: String? = null,
    var lastName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var birthDate: Date? = null,
    var gender: Gender? = null
)

class FieldsErrors(val firstNameError: String?, val emailError: String?)

sealed class UserDetailsResult {
    class InvalidFields(val errors: FieldsErrors) : UserDetailsResult()
    class ShowMessage(val text: String) : UserDetailsResult()
    object Saved : UserDetailsResult()
}
