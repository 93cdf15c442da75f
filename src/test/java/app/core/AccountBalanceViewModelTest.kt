/*
 * Checks that AccountBalanceViewModel shows at most ten transactions until the "show all" toggle
 * is used. Each test builds the view model over an AccountRepository returning count generated
 * transactions and a UserRepository proxy that answers only getCachedUser. Coroutines run on
 * Dispatchers.Unconfined, and rows() idles the Robolectric main looper before reading, so anything
 * posted to the main thread has arrived.
 */
package app.core

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evsarix.evsarix.network.evsarix.model.User
import ru.evsarix.evsarix.network.evsarix.model.account.BalanceTransaction
import java.util.Date

/**
 * The balance screen lists the first ten transactions and a "show all" toggle for the rest.
 */
@RunWith(RobolectricTestRunner::class)
class AccountBalanceViewModelTest {

    private val dispatchers = object : CoroutineDispatchers {
        override fun ioDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
    }

    /**
     * The balance of 1200 in this fixture is what moreThanTenShowsTenAndTheToggle expects back
     * from vm.balance.
     */
    private val user = User(1, null, null, null, "buyer@example.com", null, null, 1200, null, null, null, null, null, null, false, "token")

    private fun viewModel(count: Int): AccountBalanceViewModel {
        // Transaction ids and titles run 1..count, all dated now.
        val transactions = (1..count).map { BalanceTransaction(it, "Операция $it", 100, Date()) }
        val accounts = object : AccountRepository {
            override suspend fun fetchBalanceTransactions() = transactions
        }
        // A dynamic proxy implements UserRepository: getCachedUser returns the fixture user, and
        // every other method returns null.
        val users = java.lang.reflect.Proxy.newProxyInstance(
            UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
        ) { _, method, _ -> if (method.name == "getCachedUser") user else null } as UserRepository
        return AccountBalanceViewModel(dispatchers, accounts, users)
    }

    private fun AccountBalanceViewModel.rows(): List<ListItem> {
        shadowOf(Looper.getMainLooper()).idle()
        return transactionItems.value.orEmpty()
    }

    /**
     * Twelve transactions give ten transaction rows and a trailing ShowAllItem; the toggle then
     * shows all twelve.
     */
    @Test
    fun moreThanTenShowsTenAndTheToggle() {
        val vm = viewModel(12)
        vm.onCreate()
        val rows = vm.rows()
        assertEquals(10, rows.count { it is BalanceTransactionItem })
        assertTrue(rows.last() is ShowAllItem)
        assertEquals(1200, vm.balance.value)
        vm.toggleShowAll()
        assertEquals(12, vm.rows().count { it is BalanceTransactionItem })
    }

    /**
     * Ten is the boundary: exactly ten rows, and no toggle.
     */
    @Test
    fun tenOrFewerHasNoToggle() {
        val vm = viewModel(10)
        vm.onCreate()
        val rows = vm.rows()
        assertEquals(10, rows.count { it is BalanceTransactionItem })
        assertTrue(rows.none { it is ShowAllItem })
    }
}
