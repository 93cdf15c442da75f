/*
 * Closed set of five singleton screen states, from Idle to Error.
 */
package app.core

sealed class UiState2 {

    object Idle : UiState2()
    object Loading : UiState2()
    object Content : UiState2()
    object Empty : UiState2()
    object Error : UiState2()
}
