package app.core

import kotlinx.coroutines.CoroutineScope

class ScannerQueryActivation(
    private val viewModel: ScannerViewModel,
    private val queryString: String,
    private val limit: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Submits queryString with limit through the repository; the success, error and items
        // handlers all share the view model.
        networkRequest({ viewModel.repository.submitReceipt(queryString, limit) }) {
            setOnSuccess(ScannerQuerySuccessHandler(viewModel, queryString))
            setOnError(ScannerQueryStringSuspendLambda(viewModel))
            setOnItems(ScannerQueryCollector(viewModel))
        }
    }
}
