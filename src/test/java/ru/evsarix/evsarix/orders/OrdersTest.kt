package ru.evsarix.evsarix.orders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiResult
import app.core.CategoriesApi
import app.core.ContactData
import app.core.OrderRepository
import app.core.PickupPoint
import app.core.toNewOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.order.NewOrderUiModel
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.start.AppHarness

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    @get:Rule
    val app = AppHarness()

    /** A cash pickup order of one item, placed through the app's order repository. */
    private fun placeOrder(): Int = runBlocking {
        val koin = GlobalContext.get()
        koin.get<CategoriesApi>().createLineItem(101, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 1)))
        val order = NewOrderUiModel(
            locality = "Москва", region = "Москва", deliveryMethod = "pickup",
            pickupPoint = PickupPoint("pp-msk-1", "Пункт на Тверской", "Тверская, 1", null, null, null, null, null, null, "2-3 дня", "pickup_service"), paymentMethod = "cash",
            contactData = ContactData("Анна", "Иванова", "+7 900 000-00-00", "anna@mail.example")
        )
        val result = koin.get<OrderRepository>().createOrder(order.toNewOrder())
        (result as ApiResult.Success).value.id
    }

    private fun ordersList(): RecyclerView = app.activity!!.get().findViewById<RecyclerView>(R.id.recycler_view)!!

    /** J29: the orders screen lists the user's orders from the server, newest first. */
    @Test
    fun ordersListNewestFirst() {
        app.launch()
        app.signIn()
        val first = placeOrder()
        val second = placeOrder()
        app.navController.navigate(R.id.orders)
        assertTrue(app.waitUntil { ordersList().adapter?.itemCount == 2 })
        app.idle()
        val top = ordersList().getChildAt(0).findViewById<TextView>(R.id.textViewNumber)!!.text.toString()
        assertTrue(top, top.endsWith(second.toString()))
        val next = ordersList().getChildAt(1).findViewById<TextView>(R.id.textViewNumber)!!.text.toString()
        assertTrue(next, next.endsWith(first.toString()))
    }

    /** J29: with no orders the empty state and its way to shopping are shown. */
    @Test
    fun emptyHistoryShowsEmptyState() {
        app.launch()
        app.signIn()
        app.navController.navigate(R.id.orders)
        assertTrue(app.waitUntil { ordersList().adapter?.itemCount == 1 })
        app.idle()
        val text = ordersList().getChildAt(0).findViewById<TextView>(R.id.textViewDescription)!!.text.toString()
        assertEquals(app.activity!!.get().getString(R.string.orders_empty_description), text)
    }
}
