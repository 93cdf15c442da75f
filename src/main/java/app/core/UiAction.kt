/*
 * A closed set of UI actions, each carrying an error message string.
 */
package app.core

sealed class UiAction {

    data class ShowError(val error: String) : UiAction()

    data class ShowLoadingError(val error: String) : UiAction()
}
