package app.core

private suspend fun ReceiptsViewModel.fetchReceipts() {
    // All four handlers get this view model and null as their second argument.
    networkRequest(receiptsRepository::fetchReceipts) {
        onStart(ReceiptsStartHandler(this@fetchReceipts, null))
        onSuccess(ReceiptsSuccessHandler(this@fetchReceipts, null))
        onError(ReceiptsErrorHandler(this@fetchReceipts, null))
        onFinish(ReceiptsFinishHandler(this@fetchReceipts, null))
    }
}
