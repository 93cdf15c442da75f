/*
 * Holds the account screen's state. onCreate starts AccountFetchData with this view model and also
 * posts the cached user's balance straight away, without waiting for the fetch. Fetched
 * transactions are passed in through showTransactions. Each call to showTransactions or
 * toggleShowAll rebuilds the whole item list and posts it to transactionItems.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import java.util.Locale
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.evsarix.model.account.BalanceTransaction

class AccountBalanceViewModel(
        dispatchers: CoroutineDispatchers,
        val accountRepository: AccountRepository,
        private val userRepository: UserRepository
) : BaseViewModel(dispatchers) {

    val transactionItems = MutableLiveData<List<ListItem>>()
    val balance = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<Event<Unit>>()

    private var showAll: Boolean = false

    private val transactions = mutableListOf<BalanceTransaction>()

    override fun onCreate() {
        launch(Dispatchers.Main) {
            AccountFetchData(this@AccountBalanceViewModel).fetchData()
        }
        balance.postValue(userRepository.getCachedUser().balance)
    }

    fun showTransactions(list: List<BalanceTransaction>) {
        // Appends to the stored list rather than replacing it, so each call adds to what earlier
        // calls gave; duplicates are not removed.
        transactions.addAll(list)
        buildTransactionList()
    }

    fun toggleShowAll() {
        showAll = !showAll
        buildTransactionList()
    }

    private fun buildTransactionList() {
        val listItems = mutableListOf<ListItem>()
        listItems.add(
            CategoryHeaderItem(
                titleResId = R.string.account_balance_transaction_history_title
            )
        )
        // With 25 transactions, collapsed gives the first 10 rows plus a ShowAllItem with expanded
        // false, and expanded gives all 25 with expanded true. With 10 or fewer transactions, no
        // ShowAllItem is added.
        val items = transactions.take(if (showAll) transactions.count() else 10).map {
            val formattedDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it.createdAt)
            BalanceTransactionItem(
                id = it.id,
                description = it.description,
                value = it.value,
                date = formattedDate
            )
        }
        // Only the final row is flagged; with no transactions nothing is flagged and just the
        // header is posted.
        items.lastOrNull()?.isLast = true
        listItems.addAll(items)
        if (transactions.count() > 10) listItems.add(ShowAllItem(expanded = showAll))
        transactionItems.postValue(listItems)
    }
}
