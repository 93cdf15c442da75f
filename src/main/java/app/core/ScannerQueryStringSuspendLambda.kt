/*
 * Builds a handler that ignores both arguments and posts null to qrCodeValue.
 */
package app.core

fun ScannerQueryStringSuspendLambda(
    viewModel: ScannerViewModel
): suspend (Throwable, String?) -> Unit = { _, _ ->
    viewModel.qrCodeValue.postValue(null)
}
