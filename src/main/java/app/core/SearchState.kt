/*
 * A sealed search state; Empty is the only case declared.
 */
package app.core

sealed class SearchState {
    object Empty : SearchState()
}
