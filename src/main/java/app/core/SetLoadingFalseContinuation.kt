package app.core

/**
 * Suspend block of the account data fetch that sets loading to false.
 */
class SetLoadingFalseContinuation(
    private val viewModel: AccountBalanceViewModel
) {
    suspend operator fun invoke() {
        // Runs as the final step of the account fetch.
        viewModel.loading.value = false
    }
}
