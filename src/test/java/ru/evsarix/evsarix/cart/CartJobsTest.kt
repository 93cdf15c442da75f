/*
 * Exercises the cart under Robolectric on a tall screen. The user is signed in and items are added
 * through the harness, then the cart is opened. Taps on its rows are checked against the server
 * cart, fetched with CategoriesApi.getCart. Rows are found among the list's laid-out children by
 * the view ids they contain, so only rows on screen count; the tall qualifier puts all of them on
 * screen. The footer total is compared with sums of prices formatted by formatAmount.
 */
package ru.evsarix.evsarix.cart

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.PromotionBottomSheetDialog
import app.core.formatAmount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.evsarix.model.CartResponse
import ru.evsarix.evsarix.start.AppHarness

/** A tall screen, so that the cart's rows all fit without scrolling. */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    @get:Rule
    val app = AppHarness()

    private val api get() = GlobalContext.get().get<CategoriesApi>()

    /**
     * Asks for the cart with its line_items and gift_line_items and blocks until the server
     * answers. Tests poll it inside waitUntil.
     */
    private fun serverCart(): CartResponse = runBlocking { api.getCart(listOf("cart", "line_items", "gift_line_items")) }

    /** The shown rows of [list] that hold a view with [id]. */
    private fun rowsWith(list: RecyclerView, id: Int): List<View> =
        (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<View>(id) != null }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /**
     * formatAmount with false, then a space and the ruble sign, the form that the footer is
     * compared with.
     */
    private fun rubles(amount: Int) = "${formatAmount(amount, false)} ₽"

    /** The cart shows the server's lines and total; a line's quantity goes up, another line is removed, checkout opens. */
    @Test
    fun cartQuantityRemoveAndCheckout() {
        app.signIn()
        // Item 101 is the jacket and 111 the hat: the totals below need 8990 for 101 and 1490 for
        // 111.
        addToCart(101)
        addToCart(111)
        app.openCart()
        assertTrue(app.waitUntil { rowsWith(app.cartList(), R.id.text_view_product_name).size == 2 })
        val footer = app.activity!!.get().findViewById<View>(R.id.layoutFooter)!!
        assertEquals(rubles(8990 + 1490), text(footer, R.id.textViewTotalPrice))

        val jacket = rowsWith(app.cartList(), R.id.text_view_product_name).single { text(it, R.id.text_view_product_name) == "Куртка пуховая" }
        app.tap(jacket.findViewById(R.id.image_view_increase)!!)
        // The quantity goes out once the picker has rested for 500 ms (the main looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The server's line for 101 must reach quantity 2 before the total is checked.
        assertTrue(app.waitUntil { serverCart().lineItems!!.single { it.itemVariant.id == 101 }.quantity == 2 })
        assertTrue(app.waitUntil { text(footer, R.id.textViewTotalPrice) == rubles(2 * 8990 + 1490) })

        val hat = rowsWith(app.cartList(), R.id.text_view_product_name).single { text(it, R.id.text_view_product_name) == "Шапка вязаная" }
        app.tap(hat.findViewById(R.id.image_view_remove)!!)
        // Only item 101 is left on the server.
        assertTrue(app.waitUntil { serverCart().lineItems!!.map { it.itemVariant.id } == listOf(101) })
        assertTrue(app.waitUntil { rowsWith(app.cartList(), R.id.text_view_product_name).size == 1 })

        assertEquals(emptyList<String>(), app.cartList().shownTexts().filter { it in standIns })
        app.tap(footer.findViewById<Button>(R.id.buttonCreateOrder)!!)
        assertTrue(app.waitForDestination(R.id.new_order_delivery))
        // The delivery screen is recognised by its locality title among the window's shown texts.
        assertTrue(app.waitUntil { app.activity!!.get().window.decorView.shownTexts().contains(app.activity!!.get().getString(R.string.order_delivery_locality_title)) })
    }

    /** A promotion of the cart opens in its sheet; a gift is chosen into the cart and given back. */
    @Test
    fun promotionGiftChosenAndRemoved() {
        app.signIn()
        // Two of item 101 are added; the cart then shows a row with image_view_logo.
        addToCart(101, times = 2)
        app.openCart()
        assertTrue(app.waitUntil { rowsWith(app.cartList(), R.id.image_view_logo).isNotEmpty() })
        app.screenshot("cart")
        assertEquals(emptyList<String>(), app.cartList().shownTexts().filter { it in standIns })
        val previews = app.cartList().descendants().filter { it.id == R.id.image_view_logo }
        // The tap goes to the view two levels above the first logo.
        app.tap(previews.first().parent.parent as View)

        // A lambda, so each call looks the sheet up again; it returns null once the sheet is
        // dismissed.
        val sheet = { cartFragment().childFragmentManager.findFragmentByTag("PromotionBottomSheetDialog") as PromotionBottomSheetDialog? }
        assertTrue(app.waitUntil { sheet()?.view?.let { rowsWith(it.findViewById(R.id.recyclerView)!!, R.id.radioButtonPromoGift).size == 2 } == true })
        val sheetList = sheet()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val mug = rowsWith(sheetList, R.id.radioButtonPromoGift).map { it.findViewById<RadioButton>(R.id.radioButtonPromoGift)!! }.single { it.text == "Кружка термо" }
        assertTrue(mug.isEnabled)
        app.tap(mug)
        val select = sheet()!!.requireDialog().findViewById<Button>(R.id.buttonSelectPromoGift)!!
        // The select button must become enabled after the gift is chosen.
        assertTrue(app.waitUntil { select.isEnabled })
        app.tap(select)
        // Gift 2 must be the server's only gift line.
        assertTrue(app.waitUntil { serverCart().promoGiftLineItems!!.map { it.promoGift.id } == listOf(2) })
        assertTrue(app.waitUntil { sheet() == null })

        assertTrue(app.waitUntil { rowsWith(app.cartList(), R.id.textViewName).any { text(it, R.id.textViewName) == "Кружка термо" } })
        // single requires exactly one row with textViewName, the chosen gift's row.
        app.tap(rowsWith(app.cartList(), R.id.textViewName).single().findViewById(R.id.imageViewRemove)!!)
        assertTrue(app.waitUntil { serverCart().promoGiftLineItems!!.isEmpty() })
    }

    /**
     * Same lookup as screen() in the campaign tests: the nav host's current destination.
     */
    private fun cartFragment(): Fragment =
        app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.primaryNavigationFragment!!
}
