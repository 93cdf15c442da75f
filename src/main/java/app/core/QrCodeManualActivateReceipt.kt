/*
 * Suspend callback that clears the manual QR entry view model's loading flag.
 */
package app.core

class QrCodeManualActivateReceipt(
    private val viewModel: QrCodeManualEnterViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.mutableLoading.value = false
    }
}
