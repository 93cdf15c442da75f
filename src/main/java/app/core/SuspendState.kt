/*
 * Enum of three states whose ordinals follow declaration order, so COROUTINE_SUSPENDED is 0.
 */
package app.core

enum class SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
