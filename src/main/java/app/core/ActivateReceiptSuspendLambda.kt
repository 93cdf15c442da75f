package app.core

/**
 * Передаёт полученное сообщение в [QrCodeManualEnterViewModel.receiptResult].
 */
fun ActivateReceiptSuspendLambda(
    viewModel: QrCodeManualEnterViewModel
): suspend (Throwable, String) -> Unit = { _, message ->
    viewModel.mutableResult.emitSuccess(ManualEnterResult.ErrorDialog(message))
}
