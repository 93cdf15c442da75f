/*
 * Submits a scanned receipt query over the network and routes the outcome back into the scanner
 * view model.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ScannerQueryActivation(
    private val viewModel: ScannerViewModel,
    private val queryString: String,
    private val limit: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        NetworkRequestBuilder { viewModel.repository.submitReceipt(queryString, limit) }.apply {
            // On success, posts the amount derived from the query string to the QR code value, not
            // the response itself.
            loadItems { viewModel.qrCodeValue.postValue(receiptAmount(queryString)) }
            // Failures go to the scanner error lambda, together with the throwable's message.
            onError { ScannerQueryStringSuspendLambda(viewModel)(it, it.message) }
        }.execute()
    }
}
