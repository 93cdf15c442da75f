package ru.evsarix.evsarix.cart

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.getItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.start.AppHarness

/** Puts [variantId] into the signed-in user's cart on the server, [times] times. */
internal fun addToCart(variantId: Int, times: Int = 1, gift: Boolean = false) = runBlocking {
    val api = GlobalContext.get().get<CategoriesApi>()
    repeat(times) { api.createLineItem(variantId, LineItemsRequest(LineItemsRequest.LineItemUpdate(gift = gift))) }
}

/** Starts the program and opens the cart tab from the bottom navigation. */
internal fun AppHarness.openCart() {
    val activity = launch()
    assertTrue(waitForDestination(R.id.home))
    activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getItemView(R.id.cart).performClick()
    assertTrue(waitForDestination(R.id.cart))
}

internal fun AppHarness.cartList(): RecyclerView = activity!!.get().findViewById(R.id.recyclerView)!!

internal fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())
