/*
 * UI states. Idle is the only one defined here.
 */
package app.core

sealed class UiState {
  object Idle : UiState()
}
