/*
 * Checks the profile's order history against orders placed for a freshly created user, using the
 * profile package's helpers to open screens, tap views and read each row's shown texts. openOrders
 * goes from the profile to the orders destination and returns its RecyclerView. Each test waits on
 * the adapter's count or the laid-out children before reading rows, since the list fills after
 * navigation.
 */
package ru.evsarix.evsarix.orders

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.profile.openProfile
import ru.evsarix.evsarix.profile.placeOrder
import ru.evsarix.evsarix.profile.row
import ru.evsarix.evsarix.profile.rows
import ru.evsarix.evsarix.profile.screen
import ru.evsarix.evsarix.profile.shownTexts
import ru.evsarix.evsarix.profile.tap
import ru.evsarix.evsarix.profile.view
import ru.evsarix.evsarix.start.AppHarness

/** Order history and an order's details, from the profile's "Мои заказы". */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    @get:Rule
    val app = AppHarness()

    private fun openOrders(): RecyclerView {
        app.openProfile()
        app.tap(R.id.button_profile_orders)
        assertTrue(app.waitForDestination(R.id.orders))
        return app.view(R.id.recycler_view)
    }

    @Test
    fun ordersListNewestFirst() {
        // A new user for each test, so the history holds only the orders placed here.
        app.signIn(app.createUser())
        val first = placeOrder(101)
        val second = placeOrder(111)
        val list = openOrders()
        assertTrue(app.waitUntil { list.adapter?.itemCount == 2 })
        // Newest first: the second order, product 111 at 1 640 ₽, is on top, and the first,
        // product 101 at 8 990 ₽, comes next.
        val (top, next) = app.rows(list)
        assertTrue(top.toString(), top.containsAll(listOf("Заказ № $second", "В обработке", "1 640 ₽")))
        assertTrue(next.toString(), next.containsAll(listOf("Заказ № $first", "В обработке", "8 990 ₽")))
    }

    @Test
    fun emptyHistoryShowsItsTextAndAWayToShopping() {
        app.signIn(app.createUser())
        val list = openOrders()
        // An empty history is one row, the empty state, and not zero rows.
        assertTrue(app.waitUntil { list.adapter?.itemCount == 1 && list.childCount == 1 })
        // The row's shown texts are exactly the description and the button label, in that order.
        assertEquals(listOf(app.screen().getString(R.string.orders_empty_description), "За покупками"), list.getChildAt(0).shownTexts())
        app.tap(list.getChildAt(0).findViewById<View>(R.id.buttonAction)!!)
        assertTrue(app.waitForDestination(R.id.home))
    }

    /** An order's lines (the promotion label only on the promoted one), its cashback and pickup point; a line opens its product. */
    @Test
    fun orderShowsItsLinesAndPickupPointAndALineOpensItsProduct() {
        app.signIn(app.createUser())
        // One order with two lines, for products 101 and 111.
        val id = placeOrder(101, 111)
        val orders = openOrders()
        assertTrue(app.waitUntil { orders.childCount == 1 })
        app.tap(orders.getChildAt(0))
        assertTrue(app.waitForDestination(R.id.order))
        val list = app.view<RecyclerView>(R.id.recycler_view)
        assertTrue(app.waitUntil { (list.adapter?.itemCount ?: 0) > 0 })
        val rows = app.rows(list)
        // The first row holds only the order number.
        assertEquals(listOf("Заказ № $id"), rows.first())
        // The promoted line reads label, price, full name with options, options and quantity; the
        // plain line below has no label.
        assertEquals(listOf("Распродажа", "8 990 ₽", "Куртка пуховая, Красный, S", "Красный, S", "1 шт."), rows.single { "8 990 ₽" in it })
        assertEquals(listOf("1 490 ₽", "Шапка вязаная, Чёрный", "Чёрный", "1 шт."), rows.single { "1 490 ₽" in it })
        val pickup = rows.last()
        assertEquals(app.screen().getString(R.string.order_delivery_method_pickup), pickup.first())
        // The pickup row is the last, led by the pickup method's text.
        assertTrue(pickup.toString(), "Пункт на Тверской, ул. Тверская, 7" in pickup)

        // The cashback tip sits in the row with the total; tapping it opens a dialog fragment
        // under the current screen's child fragment manager.
        app.tap(app.row(list, rows.indexOfFirst { "Итого" in it }).findViewById<View>(R.id.image_view_cashback_tip)!!)
        val sheet = app.screen().childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(app.waitUntil { sheet.dialog?.isShowing == true })
        val sheetTexts = sheet.requireView().shownTexts()
        // 10 480 ₽ is the sum of the two lines, 8 990 + 1 490.
        assertTrue(sheetTexts.toString(), sheetTexts.containsAll(listOf(app.screen().getString(R.string.cashback_title), "10 480 ₽", "Бонусы за товары")))
        sheet.dismiss()

        app.tap(app.row(list, rows.indexOfFirst { "8 990 ₽" in it }))
        assertTrue(app.waitForDestination(R.id.product))
        // The promoted line opens product 1.
        assertEquals(1, app.navController.currentBackStackEntry!!.arguments!!.getInt("productId"))
    }
}
