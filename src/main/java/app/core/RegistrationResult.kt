/*
 * Closed set of registration outcomes: two data-less singletons, and four cases carrying a
 * message, an int code, local validation or server reasons.
 */
package app.core

sealed class RegistrationResult {
    object Dismissed : RegistrationResult()
    data class RegistrationError(val error: String): RegistrationResult()
    data class SocialAuthenticationError(val error: Int): RegistrationResult()
    data class LocalValidationErrors(val validation: FormValidation): RegistrationResult()
    data class ServerValidationErrors(val reasons: List<ErrorBase>): RegistrationResult()
    object Success : RegistrationResult()
}
