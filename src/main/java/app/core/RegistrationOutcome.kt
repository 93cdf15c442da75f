/*
 * Closed set of registration results: registered with a balance, validation failure with reasons,
 * or failure with an error message.
 */
package app.core

sealed class RegistrationOutcome {

    data class Registered(val balance: Int) : RegistrationOutcome()

    data class ValidationFailure(val reasons: List<ErrorBase>) : RegistrationOutcome()

    data class Failure(val error: String) : RegistrationOutcome()
}
