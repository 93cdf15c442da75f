package app.core

/**
 * Передаёт полученное сообщение в [QrCodeManualEnterViewModel.receiptResult].
 */
fun ActivateReceiptSuspendLambda(
    viewModel: QrCodeManualEnterViewModel
): suspend (Throwable, String) -> Unit = { _, message ->
    viewModel.receiptResult.emitSuccess(QrCodeManualEnterState.Error(message))
}
