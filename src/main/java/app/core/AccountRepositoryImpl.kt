package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.account.BalanceTransaction

/**
 * AccountRepositoryImpl
 *
 * Implementation for [AccountRepository], which implements
 * operations for work with account.
 *
 * @see AccountRepository
 */
class AccountRepositoryImpl(dispatchers: CoroutineDispatchers, private val api: CategoriesApi) :
  DispatchersHolder(dispatchers), AccountRepository {

  /**
   * The call runs on the default dispatcher rather than the caller's context, so it can be called
   * from the main thread.
   */
  override suspend fun fetchBalanceTransactions(): List<BalanceTransaction> =
    withContext(dispatchers.defaultDispatcher()) {
      api.getBalanceTransactions()
    }
}
