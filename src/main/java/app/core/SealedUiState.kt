/*
 * A closed set of three data-free screen states, so `when` branches over them can be exhaustive.
 */
package app.core

sealed class SealedUiState {

    object Idle : SealedUiState()

    object Loading : SealedUiState()

    object Empty : SealedUiState()
}
