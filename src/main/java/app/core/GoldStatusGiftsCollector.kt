/*
 * Error callback that ignores the throwable and emits only the message to the view model's
 * errorMessage.
 */
package app.core

class GoldStatusGiftsCollector(
    val viewModel: GoldStatusViewModel
) : suspend (Throwable, String) -> Unit {
    override suspend fun invoke(error: Throwable, message: String) {
        viewModel.errorMessage.emitSuccess(message)
    }
}
