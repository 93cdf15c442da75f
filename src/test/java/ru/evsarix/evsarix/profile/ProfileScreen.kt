package ru.evsarix.evsarix.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiResult
import app.core.CategoriesApi
import app.core.ContactData
import app.core.OrderRepository
import app.core.PickupPoint
import app.core.getItemView
import app.core.toNewOrder
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.cart.descendants
import ru.evsarix.evsarix.models.order.NewOrderUiModel
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.start.AppHarness

/** Starts the program (the user signed in before) and opens the profile tab from the bottom navigation. */
internal fun AppHarness.openProfile() {
    // The user must already be signed in through signIn, or the start goes to the onboarding
    // instead of home.
    val activity = launch()
    assertTrue(waitForDestination(R.id.home))
    // This goes through tap() on purpose, so the item is checked as shown and spaced a second from
    // the last tap.
    tap(activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getItemView(R.id.profile))
    assertTrue(waitForDestination(R.id.profile))
}

/** The screen the navigation shows now. */
internal fun AppHarness.screen(): Fragment =
    activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.primaryNavigationFragment!!

/**
 * This fails when the shown screen has no view yet (requireView) or has no view with this id.
 */
internal fun <T : View> AppHarness.view(id: Int): T = screen().requireView().findViewById<T>(id)!!

/** Taps the shown screen's view [id]. */
internal fun AppHarness.tap(id: Int) = tap(view<View>(id))

/** The texts that [this] view and its descendants show (prices' narrow spaces read as spaces). */
internal fun View.shownTexts(): List<String> =
    descendants().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString().replace('\u202F', ' ') }

/** The row at [position] of [list], scrolled to (a list lays out only the rows on screen). */
internal fun AppHarness.row(list: RecyclerView, position: Int): View {
    // scrollToPosition only asks for the scroll. The row's view holder exists only after a layout
    // pass, which idling the main looper runs.
    list.scrollToPosition(position)
    assertTrue(waitUntil { list.findViewHolderForAdapterPosition(position) != null })
    // The null check is for rows not laid out; the wait above has made sure this one is.
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The texts of each row of [list]. */
internal fun AppHarness.rows(list: RecyclerView): List<List<String>> =
    (0 until list.adapter!!.itemCount).map { row(list, it).shownTexts() }

/** A cash order of [variantIds] to the pickup point "Пункт на Тверской", placed through the app's order repository. */
internal fun placeOrder(vararg variantIds: Int): Int = runBlocking {
    val koin = GlobalContext.get()
    // Koin must have been started by the Application, or GlobalContext.get() throws. Each id makes
    // one call with quantity 1, so a repeated id is sent twice.
    for (id in variantIds) koin.get<CategoriesApi>().createLineItem(id, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 1)))
    // The cast below fails the test with a ClassCastException when the repository answers anything
    // but ApiResult.Success.
    val order = NewOrderUiModel(
        locality = "Москва", region = "Москва", deliveryMethod = "pickup",
        pickupPoint = PickupPoint("pp-msk-1", "Пункт на Тверской", "ул. Тверская, 7", null, null, null, null, null, null, "1", "pickup_service"),
        paymentMethod = "cash", contactData = ContactData("Анна", "Иванова", "+7 900 000-00-00", "anna@mail.example")
    )
    (koin.get<OrderRepository>().createOrder(order.toNewOrder()) as ApiResult.Success).value.id
}
