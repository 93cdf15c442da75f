/*
 * Outcome states: idle, or an error that carries a message.
 */
package app.core

sealed class ResultState {
    object Idle : ResultState()
    data class Error(val error: String) : ResultState()
}
