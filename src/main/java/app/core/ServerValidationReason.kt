/*
 * Chooses the subclass by exact field name in of(): "email" and "password" get their own types,
 * and any other field keeps its name in FieldReason.
 */
package app.core

/**
 * One message of a 422 body's field-error map, by field.
 */
sealed class ServerValidationReason(val message: String) : ErrorBase(message) {
    class EmailReason(message: String) : ServerValidationReason(message)
    class PasswordReason(message: String) : ServerValidationReason(message)
    class FieldReason(val field: String, message: String) : ServerValidationReason(message)

    companion object {
        /**
         * The match is case-sensitive, so "Email" becomes a FieldReason.
         */
        fun of(field: String, message: String): ServerValidationReason = when (field) {
            "email" -> EmailReason(message)
            "password" -> PasswordReason(message)
            else -> FieldReason(field, message)
        }
    }
}
