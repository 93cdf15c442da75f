package app.core

import ru.evsarix.evsarix.ui.profile.account.AccountViewModel

class AccountFetchData(private val viewModel: AccountViewModel) {

    suspend fun fetchData() {
        // The transaction fetch runs through the networkRequest callbacks. Loading is set on start
        // and cleared on finish. A result goes to either the transactions handler or the error
        // handler.
        networkRequest(viewModel.accountRepository::fetchBalanceTransactions) {
            onStart(SetLoadingTrueContinuation(viewModel, null))
            onFinish(SetLoadingFalseContinuation(viewModel, null))
            onSuccess(ShowTransactionsContinuation(viewModel, null))
            onError(ShowErrorContinuation(viewModel, null))
        }
    }
}
