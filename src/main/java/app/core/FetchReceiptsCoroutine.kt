/*
 * Fetches receipts through the view model's repository and posts the outcome to its LiveData.
 * Success posts the mapped UI items, and failures post an error event. The loading flag is raised
 * before the call, and ReceiptsLoadingReset runs after any branch.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

/** Loads the user's receipts into [ReceiptsViewModel.receiptsList]. */
class FetchReceiptsCoroutine(private val viewModel: ReceiptsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchReceipts()
}

private suspend fun ReceiptsViewModel.fetchReceipts() {
    isLoading.postValue(true)
    // InvalidInput reasons are merged into one message with joinToString's default ", " separator,
    // so two reasons "a" and "b" give "a, b".
    when (val result = callApiResult { receiptsRepository.getReceipts() }) {
        is ApiResult.Success -> receiptsList.postValue(result.value.map { it.toUi() })
        is ApiResult.Error -> errorMessage.postValue(Event(result.errorMessage))
        is ApiResult.InvalidInput -> errorMessage.postValue(Event(result.reasons.joinToString { it.error }))
    }
    ReceiptsLoadingReset(this).invoke()
}
