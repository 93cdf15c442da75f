/*
 * Callable that ignores the error and emits the message as a success state.
 */
package app.core

class PasswordChangeContinuation(
    private val viewModel: ConfirmViewModel
) : suspend (Throwable, String) -> Unit {

    override suspend fun invoke(error: Throwable, message: String) {
        viewModel.messageState.emitSuccess(message)
    }
}
