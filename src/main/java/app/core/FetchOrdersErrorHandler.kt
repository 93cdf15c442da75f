package app.core

class FetchOrdersErrorHandler(
    private val viewModel: OrderPreviewViewModel,
) {
    // Forwards the error message to the view model's error stream.
    suspend operator fun invoke(unused: Throwable, errorMessage: String) {
        viewModel.errorMessages.emitSuccess(errorMessage)
    }
}
