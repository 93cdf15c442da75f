package ru.evsarix.evsarix.cart

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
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
    // Each call adds one line item, so [times] of 0 adds nothing.
    repeat(times) { api.createLineItem(variantId, LineItemsRequest(LineItemsRequest.LineItemUpdate(gift = gift))) }
}

/** Starts the program and opens the cart tab from the bottom navigation. */
internal fun AppHarness.openCart() {
    val activity = launch()
    assertTrue(waitForDestination(R.id.home))
    // The tab's item view is tapped as a user would, rather than the navigation being driven
    // directly.
    tap(activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getItemView(R.id.cart))
    assertTrue(waitForDestination(R.id.cart))
}

internal fun AppHarness.cartList(): RecyclerView = activity!!.get().findViewById(R.id.recyclerView)!!

/**
 * Depth first, each view before its children, so the order is the view tree's order.
 */
internal fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

/** The texts a user reads in this view: its shown text views' texts, in the order of the view tree. */
internal fun View.shownTexts(): List<String> =
    descendants().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.filter { it.isNotBlank() }

/** The layouts' stand-in words, which no screen may show. */
internal val standIns = setOf("Заголовок", "Подзаголовок", "Текст", "Описание", "Информация", "Метка", "Акция", "Подсказка", "Название", "Дата", "Баланс")

/** Signs in, puts [variants] in the server's cart, opens the cart tab and taps its "create order". */
internal fun AppHarness.openDeliveryStep(vararg variants: Int) {
    signIn()
    variants.forEach { addToCart(it) }
    openCart()
    val createOrder = activity!!.get().findViewById<View>(R.id.buttonCreateOrder)!!
    // Waits until the button is enabled and rows are laid out; a tap any earlier would be lost.
    assertTrue(waitUntil { createOrder.isEnabled && cartList().childCount > 0 })
    // The tap goes to the cart's "create order" as a user's would.
    tap(createOrder)
    assertTrue(waitForDestination(R.id.new_order_delivery))
}

/** Types [query] in the address field [fieldId] and taps the drop-down's first suggestion that holds [suggestion]. */
internal fun AppHarness.chooseSuggestion(fieldId: Int, query: String, suggestion: String) {
    val field = activity!!.get().findViewById<AutoCompleteTextView>(fieldId)!!
    // The shown activity has the window's focus, as on a device; its drop-downs open only then.
    activity!!.windowFocusChanged(true)
    tap(field)
    // A touch focuses the field (performClick alone does not).
    field.requestFocus()
    field.setText(query)
    // The drop-down is read from AutoCompleteTextView's private mPopup field.
    val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as ListPopupWindow
    // width > 0 keeps only rows that are laid out.
    val row = { popup.listView?.descendants()?.firstOrNull { it is TextView && it.text.contains(suggestion) && it.width > 0 } }
    // The failure message names the query and the suggestion missed.
    assertTrue("no suggestion $suggestion for $query", waitUntil { popup.isShowing && row() != null })
    tapRow(popup.listView!!, row()!!)
}

/** Taps the shown [row] of [list] as a user would: the list, not the row, handles a tap on its rows. */
internal fun tapRow(list: AbsListView, row: View) {
    // The row must be shown and have a size, as a user's tap needs.
    assertTrue("not shown: $row", row.isShown && row.width > 0 && row.height > 0)
    val position = list.getPositionForView(row)
    // The item id is the adapter's own for that position.
    list.performItemClick(row, position, list.adapter.getItemId(position))
}
