/*
 * Clears the loading flag on the given ConfirmViewModel when run.
 */
package app.core

class PasswordChangeResetJob(private val viewModel: ConfirmViewModel) {
    fun run() {
        viewModel.loadingState.value = false
    }
}
