/*
 * Drives the signed-in app through its cart screen under Robolectric and checks each rule by what
 * a user sees: the empty state, the gold-status hint, the gift-only refusal, the stock limit and
 * disabled promotion gifts. Each test signs in, fills the cart through addToCart, opens the cart,
 * then polls with waitUntil, because the screen fills from background loads. Quantity taps are
 * followed by a fixed idle of the main looper, so the debounced update can reach the server and
 * come back. The helpers shownText and string read the activity the harness holds, so they only
 * work once openCart has launched it.
 */
package ru.evsarix.evsarix.cart

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import app.core.PromotionBottomSheetDialog
import app.core.formatAmount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.start.AppHarness

/** The rules under the cart and its promotions, seen from the program's start. */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CartRulesTest {
    /**
     * As a JUnit rule the harness gives each test a fresh app and activity reference, which the
     * helpers below dereference with !!.
     */
    @get:Rule
    val app = AppHarness()

    /**
     * Searches the whole decor view, not only the cart list, and takes the first view with the id
     * that is actually shown, so hidden views sharing the id are skipped. It returns null while
     * none is on screen, which keeps waitUntil polling. The cast means the id must name a
     * TextView.
     */
    private fun shownText(id: Int): String? =
        app.activity!!.get().window.decorView.descendants().firstOrNull { it.id == id && it.isShown }?.let { (it as TextView).text.toString() }

    private fun string(id: Int, vararg args: Any) = app.activity!!.get().getString(id, *args)

    /** An empty cart shows its empty state, whose button leads back to shopping. */
    @Test
    fun emptyCartLeadsToShopping() {
        app.signIn()
        app.openCart()
        assertTrue(app.waitUntil { shownText(R.id.textViewTitle) == string(R.string.cart_empty_title) })
        // The button is looked up inside the cart list because the empty state is drawn as one of
        // its rows.
        app.tap(app.cartList().descendants().first { it.id == R.id.buttonAction })
        assertTrue(app.waitForDestination(R.id.home))
    }

    /** From a total of 4 000 the cart tells how much is left until gold status (5 000); from 5 000 on, that the order brings it. */
    @Test
    fun goldStatusHintCountsWhatIsLeft() {
        app.signIn()
        addToCart(111, times = 3)
        app.openCart()
        // Three of product 111 at 1490 make 4470, so the hint should name what is left: 5000 −
        // 4470 = 530, formatted by formatAmount with the rouble sign appended.
        val expected = string(R.string.cart_left_until_gold_status) + " ${formatAmount(5000 - 3 * 1490, false)} ₽"
        assertTrue(app.waitUntil { shownText(R.id.text_view) == expected })
        app.tap(app.cartList().descendants().first { it.id == R.id.image_view_increase })
        // One tap makes four, 4 × 1490 = 5960, which passes 5000; the 600 ms idle lets the
        // debounced quantity change complete before polling for the new hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(app.waitUntil { shownText(R.id.text_view) == string(R.string.cart_left_until_gold_status_complete) })
    }

    /** A cart of gold gifts only can't be ordered: the policy message is shown and checkout stays shut. */
    @Test
    fun giftOnlyCartIsNotOrdered() {
        app.signIn()
        // Product 161 goes in only as a gift, so the cart holds no paid item.
        addToCart(161, gift = true)
        app.openCart()
        assertTrue(app.waitUntil { app.cartList().descendants().any { it.id == R.id.text_view_gift_name } })
        app.tap(app.activity!!.get().findViewById<Button>(R.id.buttonCreateOrder)!!)
        assertTrue(app.waitUntil { shownText(com.google.android.material.R.id.snackbar_text) == string(R.string.cart_item_gold_gift_policy_violated) })
        // Checkout must not have navigated anywhere: the current destination is still the cart.
        assertEquals(R.id.cart, app.navController.currentDestination!!.id)
    }

    /** "+" past a variant's stock is refused: the row keeps its quantity and the server's reason is shown as a sentence. */
    @Test
    fun quantityPastStockIsRefused() {
        app.signIn()
        // Five is taken as the variant's whole stock, so the sixth unit asked for below is
        // refused.
        addToCart(101, times = 5)
        app.openCart()
        assertTrue(app.waitUntil { app.cartList().descendants().any { it.id == R.id.image_view_increase } })
        app.tap(app.cartList().descendants().first { it.id == R.id.image_view_increase })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The expected sentence is the server's own wording, compared literally.
        assertTrue(app.waitUntil { shownText(com.google.android.material.R.id.snackbar_text) == "Столько товара нет в наличии" })
        // After the refusal the row's counter must still read 5.
        assertTrue(app.waitUntil { shownText(R.id.text_view_value) == "5" })
    }

    /** While the cart misses a promotion's conditions, its gifts can't be chosen. */
    @Test
    fun unmetConditionsDisableGifts() {
        app.signIn()
        addToCart(111)
        app.openCart()
        assertTrue(app.waitUntil { app.cartList().descendants().any { it.id == R.id.image_view_logo } })
        // The tap goes to the logo's grandparent, the promotion row, which opens the promotion
        // sheet.
        app.tap(app.cartList().descendants().first { it.id == R.id.image_view_logo }.parent.parent as View)
        // The sheet is a child of the screen the nav host now shows, so it is reached through that
        // fragment's child manager by tag; the lambda re-reads it on every poll because it
        // attaches asynchronously.
        val fragment = app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!
            .childFragmentManager.primaryNavigationFragment!!
        val sheet = { fragment.childFragmentManager.findFragmentByTag("PromotionBottomSheetDialog") as PromotionBottomSheetDialog? }
        assertTrue(app.waitUntil { sheet()?.view?.descendants()?.any { it is RadioButton } == true })
        val gifts = sheet()!!.requireView().descendants().filterIsInstance<RadioButton>()
        assertTrue(gifts.isNotEmpty())
        // Every gift choice is disabled, and the select button is both disabled and carries its
        // disabled label.
        assertTrue(gifts.none { it.isEnabled })
        val select = sheet()!!.requireDialog().findViewById<Button>(R.id.buttonSelectPromoGift)!!
        assertFalse(select.isEnabled)
        assertEquals(string(R.string.promotion_button_select_disabled), select.text.toString())
    }
}
