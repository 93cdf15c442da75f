package app.core

import app.core.iw3

class GoldStatusGiftsCollector(
    val viewModel: GoldStatusViewModel
) : suspend (Throwable, String) -> Unit {
    override suspend fun invoke(error: Throwable, message: String) {
        // Only the message text goes to errorMessage; the Throwable is not stored.
        iw3.N(viewModel.errorMessage, message)
    }
}
