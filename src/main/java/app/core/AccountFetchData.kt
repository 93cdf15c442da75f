/*
 * Fetches balance transactions through NetworkRequestBuilder, setting loading true at load,
 * showing loaded items, and emitting a message on error.
 */
package app.core

class AccountFetchData(private val viewModel: AccountBalanceViewModel) {

    suspend fun fetchData() {
        NetworkRequestBuilder { viewModel.accountRepository.fetchBalanceTransactions() }.apply {
            load { viewModel.loading.value = true }
            loadContent { SetLoadingFalseContinuation(viewModel)() }
            loadItems { viewModel.showTransactions(it) }
            onError { viewModel.message.emitSuccess(Unit) }
        }.execute()
    }
}
