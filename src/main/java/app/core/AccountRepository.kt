package app.core

import ru.evsarix.evsarix.network.evsarix.model.account.BalanceTransaction

/**
 * The bonus account and its transactions.
 */
interface AccountRepository {
    /**
     * Returns the network model as it is; turning it into rows is up to the caller.
     */
    suspend fun fetchBalanceTransactions(): List<BalanceTransaction>
}
