/*
 * Walks checkout as a user taps through it under Robolectric: the delivery step with locality,
 * method, address and slot, then the payment step, order creation and the order's screen, checking
 * both what is shown and what the stub server stored. Helpers shared from the cart package open
 * the delivery step with given products, pick autocomplete suggestions and collect shown texts.
 * Activities started for a result, the pickup-point list and the payment web view, are built by
 * hand with Robolectric from the intent the checkout activity started, and their results are
 * handed back to it. A default uncaught-exception handler is swapped in before each test and
 * restored after, so a crash on a background thread fails the test.
 */
package ru.evsarix.evsarix.checkout

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.OrderRepository
import app.core.PlaceType
import app.core.PlacesHelper
import app.core.Result
import app.core.formatAmount
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.cart.chooseSuggestion
import ru.evsarix.evsarix.cart.descendants
import ru.evsarix.evsarix.cart.openDeliveryStep
import ru.evsarix.evsarix.cart.shownTexts
import ru.evsarix.evsarix.cart.standIns
import ru.evsarix.evsarix.cart.tapRow
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity
import ru.evsarix.evsarix.ui.webview.PaymentWebViewActivity

/**
 * Checkout from the cart tab against the stub server, as a user taps through it: delivery step,
 * pickup point, payment step and order, card payment page, the order's screen.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutJobsTest {
    /**
     * A fresh app per test through the JUnit rule.
     */
    @get:Rule
    val app = AppHarness()

    /**
     * A getter, so every use reads the activity the harness holds at that moment.
     */
    private val activity get() = app.activity!!.get()

    /** Exceptions that escaped a background thread (the log's "uncaught" ones). */
    private val uncaught = mutableListOf<Throwable>()
    /**
     * The handler in place before the test, put back afterwards.
     */
    private var handler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun catchUncaught() {
        handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects under the list's lock because the handler runs on whichever thread failed;
        // nothing is rethrown there, so the failure only surfaces after the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
    }

    @After
    fun noUncaught() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // The previous handler is restored before anything is thrown, so it is back even when the
        // test fails here; only the first collected exception is reported, as the cause.
        uncaught.firstOrNull()?.let { it.printStackTrace(); throw AssertionError("uncaught exception", it) }
    }

    /**
     * The view must exist in the current activity; the cast to T is unchecked, so a wrong type
     * fails at the caller's use.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun tap(id: Int) = app.tap(view(id))

    private fun string(id: Int, vararg args: Any) = activity.getString(id, *args)

    /**
     * The variants are product ids to put in the cart before the delivery step opens.
     */
    private fun openDeliveryStep(vararg variants: Int) = app.openDeliveryStep(*variants)

    private fun choose(fieldId: Int, query: String, suggestion: String) = app.chooseSuggestion(fieldId, query, suggestion)

    /** Taps [fieldId], which opens a list, and taps its entry [index]; returns the entries read. */
    private fun pickFromList(fieldId: Int, index: Int): List<String> {
        tap(fieldId)
        // The field opens an AlertDialog, taken as the latest dialog Robolectric saw; any other
        // kind of dialog fails the cast.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Waits until the wanted entry exists and has been laid out (width above 0), since a tap
        // on an unmeasured row would miss.
        assertTrue(app.waitUntil { list.childCount > index && list.getChildAt(index).width > 0 })
        // Only the list's current children are read, so a list longer than the dialog yields just
        // its laid-out entries.
        val entries = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        tapRow(list, list.getChildAt(index))
        return entries
    }

    private fun chooseLocality(query: String, suggestion: String) {
        choose(R.id.editTextLocality, query, suggestion)
        // A chosen locality ends in either the courier button or the unavailable message, and
        // either one ends the wait.
        assertTrue(app.waitUntil { view<View>(R.id.buttonCourier).isShown || view<View>(R.id.textViewDeliveryUnavailable).isShown })
    }

    private fun shownTexts(): List<String> = view<View>(R.id.mainNavHost).shownTexts()

    private fun fillContactsAndPay(paymentButton: Int) {
        // Expects the caller to have continued from the delivery step; the contact fields get
        // their text set directly rather than typed.
        assertTrue(app.waitForDestination(R.id.new_order_payment))
        view<TextView>(R.id.editTextFirstName).text = "Анна"
        view<TextView>(R.id.editTextLastName).text = "Иванова"
        view<TextView>(R.id.editTextPhoneNumber).text = "+7 900 000-00-00"
        tap(paymentButton)
        app.screenshot("checkout_payment_step")
        // The payment step must show no text found in standIns.
        assertEquals(emptyList<String>(), shownTexts().filter { it in standIns })
        tap(R.id.buttonCreateOrder)
    }

    /**
     * Takes the first order from getOrders as the one just made, then loads its full record; a
     * failed list throws from getOrThrow, and a failed single load fails the cast.
     */
    private fun lastOrder() = runBlocking {
        val repository = GlobalContext.get().get<OrderRepository>()
        val id = repository.getOrders().getOrThrow().first().id
        (repository.getOrder(id) as Result.Success).value
    }

    /** The order's screen: its number in the header and its status. */
    private fun assertOrderScreen(id: Int, status: Int) {
        assertTrue(app.waitForDestination(R.id.order))
        // The header must hold the id formatted through order_number_format, and the status line
        // the given string resource.
        assertTrue(app.waitUntil { shownTexts().contains(string(R.string.order_number_format, id)) })
        assertEquals(string(status), text(R.id.text_view_order_status))
    }

    /**
     * A 6 080 ₽ cart goes by courier to a Moscow street and house on a day and time from the
     * delivery API's lists, at the Moscow zone's fee (300 ₽ below its 7 000 ₽ threshold); paid in cash, the
     * order is on the server and its screen opens.
     */
    @Test
    fun courierCashOrder() {
        // Products 111 and 131 make the 6 080 ₽ cart, below the 7 000 ₽ threshold.
        openDeliveryStep(111, 131)
        val searching = string(R.string.order_delivery_searching)
        val unavailable = string(R.string.order_delivery_unavailable)
        // No searching or unavailable message appears before a locality is chosen, nor after
        // Moscow settles with its methods.
        assertFalse(shownTexts().any { it == searching || it == unavailable })
        chooseLocality("Моск", "г Москва")
        assertEquals(string(R.string.order_delivery_method_courier), view<View>(R.id.buttonCourier).findViewById<TextView>(R.id.textViewTitle)!!.text.toString())
        assertEquals(string(R.string.order_delivery_method_pickup), view<View>(R.id.buttonPickupPoint).findViewById<TextView>(R.id.textViewTitle)!!.text.toString())
        assertFalse(shownTexts().any { it == searching || it == unavailable })
        tap(R.id.buttonCourier)
        // 6 080 is below 7 000, so the Moscow zone's 300 ₽ fee applies.
        assertEquals("${string(R.string.delivery_fee_courier)} 300 ₽", text(R.id.textViewDeliveryFee))
        assertEquals(string(R.string.delivery_free_threshold, "${formatAmount(7000, false)} ₽"), text(R.id.textViewFreeDeliveryThreshold))

        tap(R.id.buttonContinue)
        // Continuing with an empty street sets the error on that field and the step stays put;
        // choosing a street clears it.
        assertEquals(string(R.string.error_empty_field), view<TextView>(R.id.editTextStreet).error?.toString())
        choose(R.id.editTextStreet, "Арба", "ул Арбат")
        assertNull(view<TextView>(R.id.editTextStreet).error)
        choose(R.id.editTextHouseNumber, "1", "1")
        // Index 1 picks the second of the five days offered, and the field then shows that entry.
        val days = pickFromList(R.id.editTextDeliveryDate, 1)
        assertEquals(5, days.size)
        assertEquals(days[1], text(R.id.editTextDeliveryDate))
        val slots = pickFromList(R.id.editTextDeliveryInterval, 1)
        // The second slot, "14-18", is what the server later stores as 14:00-18:00.
        assertEquals(listOf("10-14", "14-18", "18-22"), slots)
        assertEquals("14-18", text(R.id.editTextDeliveryInterval))
        app.screenshot("checkout_delivery_courier")
        assertEquals(emptyList<String>(), shownTexts().filter { it in standIns })

        tap(R.id.buttonContinue)
        fillContactsAndPay(R.id.buttonPaymentCash)
        val order = lastOrder()
        assertOrderScreen(order.id, R.string.order_status_processing)
        app.screenshot("checkout_order_created")
        // The server's record holds courier delivery, cash, the 300 fee and the chosen street,
        // house and interval.
        assertEquals("courier", order.deliveryMethod)
        assertEquals("cash", order.paymentMethod)
        assertEquals(300, order.deliveryFee)
        assertEquals(listOf("ул Арбат", "д 1"), order.courierDelivery!!.let { listOf(it.streetName, it.houseNumber) })
        assertEquals("14:00-18:00", order.courierDelivery!!.deliveryTimeInterval)
    }

    /** From the zone's threshold (7 000 ₽) courier delivery is free. */
    @Test
    fun courierIsFreeFromTheThreshold() {
        // Product 101 alone is taken to reach the 7 000 ₽ threshold, so the fee line reads free
        // instead of an amount.
        openDeliveryStep(101)
        chooseLocality("Моск", "г Москва")
        tap(R.id.buttonCourier)
        assertEquals("${string(R.string.delivery_fee_courier)} ${string(R.string.delivery_fee_free)}", text(R.id.textViewDeliveryFee))
    }

    /**
     * Pickup in Санкт-Петербург, the city's point chosen from the list of the pickup screen
     * (no map services here), a card order; its payment page opens in the web view, and once it is paid
     * there the order's screen shows it confirmed.
     */
    @Test
    fun pickupCardOrderIsPaid() {
        openDeliveryStep(111, 131)
        chooseLocality("Санкт", "г Санкт-Петербург")
        tap(R.id.buttonPickupPoint)
        // Before a point is chosen the place line is hidden; the pickup fee here is 150 ₽.
        assertFalse(view<View>(R.id.textViewPickupPlace).isShown)
        assertEquals("${string(R.string.delivery_fee_pickup_point)} 150 ₽", text(R.id.textViewDeliveryFee))
        tap(R.id.buttonSelectPickupPoint)

        // Robolectric records the started activity instead of launching it, so the test builds the
        // pickup screen itself from the recorded intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(PickupPointsActivity::class.java, started.intent).setup().visible()
        val pickup = controller.get()
        val list = pickup.binding.bottomSheet.recyclerViewPickupPoints
        // The city has exactly one point, so the count line uses the plural form for 1.
        assertTrue(app.waitUntil { list.childCount == 1 && list.getChildAt(0).width > 0 })
        assertEquals(pickup.resources.getQuantityString(R.plurals.pickup_points_amount, 1, 1), pickup.binding.bottomSheet.textViewAmount.text.toString())
        app.tap(list.getChildAt(0))
        // The select button is looked up among shown views of the pickup window; the lambda
        // re-reads it on each poll.
        val select = { pickup.window.decorView.descendants().firstOrNull { it.id == R.id.buttonSelectPickupPoint && it.isShown } }
        assertTrue(app.waitUntil { select() != null })
        app.tap(select()!!)
        assertTrue(pickup.isFinishing)
        // The pickup screen's result is dispatched by hand to the checkout activity's registry
        // under the request code it was started with, then that screen is torn down.
        activity.activityResultRegistry.dispatchResult(started.requestCode, shadowOf(pickup).resultCode, shadowOf(pickup).resultIntent)
        controller.pause().stop().destroy()
        // The chosen point's name then appears on the delivery step.
        assertTrue(app.waitUntil { text(R.id.textViewPickupPlace) == "Пункт на Невском" })
        app.screenshot("checkout_delivery_pickup")

        tap(R.id.buttonContinue)
        fillContactsAndPay(R.id.buttonPaymentCard)
        assertTrue(app.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        // Leaving the bank's page unpaid by its arrow gives the step back; a second try opens the same order's page.
        val left = shadowOf(activity).nextStartedActivityForResult
        // The first payment page is left by its up arrow without paying.
        val unpaid = Robolectric.buildActivity(PaymentWebViewActivity::class.java, left.intent).setup().get()
        app.tapUpArrow(unpaid)
        assertTrue(unpaid.isFinishing)
        // Its unpaid result goes back to checkout; the retry waits until the create button is
        // shown and enabled and the progress bar hidden.
        shadowOf(activity).receiveResult(left.intent, shadowOf(unpaid).resultCode, null)
        assertTrue(app.waitUntil { view<View>(R.id.buttonCreateOrder).run { isShown && isEnabled } && !view<View>(R.id.progressBar).isShown })
        tap(R.id.buttonCreateOrder)
        assertTrue(app.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val request = shadowOf(activity).nextStartedActivityForResult
        val payment = Robolectric.buildActivity(PaymentWebViewActivity::class.java, request.intent).setup().get()
        val webView = payment.findViewById<WebView>(R.id.web_view)
        val url = shadowOf(webView).lastLoadedUrl
        // The page loaded must be the order's external payment form URL from the server.
        assertEquals(lastOrder().payment!!.externalFormUrl, url)
        // The buyer pays on the bank's page, which then sends the browser back to the shop.
        val paidPage = OkHttpClient().newCall(Request.Builder().url("$url/pay").build()).execute().use { it.body!!.string() }
        // Reporting that redirect as a finished page is what makes the payment screen finish.
        shadowOf(webView).webViewClient.onPageFinished(webView, Regex("url=([^\"]+)").find(paidPage)!!.groupValues[1])
        assertTrue(payment.isFinishing)
        // The payment result is handed back, and the order's screen then opens.
        shadowOf(activity).receiveResult(request.intent, shadowOf(payment).resultCode, null)

        val order = lastOrder()
        assertOrderScreen(order.id, R.string.order_status_confirmed)
        assertTrue(order.paid)
        assertEquals("pickup", order.deliveryMethod)
        assertEquals("Пункт на Невском", order.pickupDelivery!!.pointName)
    }

    /** An empty required field is refused with its message, and no order is made. */
    @Test
    fun emptyRequiredFieldsAreRefused() {
        openDeliveryStep(101)
        tap(R.id.buttonContinue)
        // The locality's error sits on its TextInputLayout, while the house number's sits on the
        // EditText itself.
        assertEquals(string(R.string.error_empty_field), view<TextInputLayout>(R.id.inputLayoutLocality).error?.toString())
        chooseLocality("Моск", "г Москва")
        tap(R.id.buttonCourier)
        choose(R.id.editTextStreet, "Твер", "ул Тверская")
        tap(R.id.buttonContinue)
        assertEquals(string(R.string.error_empty_field), view<TextView>(R.id.editTextHouseNumber).error?.toString())
        assertEquals(R.id.new_order_delivery, app.navController.currentDestination?.id)
        choose(R.id.editTextHouseNumber, "7", "7")
        tap(R.id.buttonContinue)

        assertTrue(app.waitForDestination(R.id.new_order_payment))
        // The first name is cleared after whatever prefill, so creating the order must be refused
        // on the payment step.
        view<TextView>(R.id.editTextFirstName).text = ""
        tap(R.id.buttonPaymentCash)
        tap(R.id.buttonCreateOrder)
        assertEquals(string(R.string.error_empty_field), view<TextInputLayout>(R.id.inputLayoutFirstName).error?.toString())
        assertEquals(R.id.new_order_payment, app.navController.currentDestination?.id)
        // No order reached the server.
        assertTrue(runBlocking { GlobalContext.get().get<OrderRepository>().getOrders().getOrThrow() }.isEmpty())
    }

    /** A locality with neither courier nor pickup points shows that delivery is unavailable. */
    @Test
    fun localityWithoutDelivery() {
        openDeliveryStep(101)
        // This settlement has neither courier nor pickup points.
        chooseLocality("Заречье", "Московская обл, поселок Заречье")
        assertTrue(app.waitUntil { view<View>(R.id.textViewDeliveryUnavailable).isShown })
        assertFalse(view<View>(R.id.buttonCourier).isShown)
        assertFalse(view<View>(R.id.textViewSearchingForDelivery).isShown)
    }

    /** Address suggestions: street searches leave out metro stations and stay within the locality. */
    @Test
    fun streetSuggestionsLeaveOutMetro() {
        // Launching only starts the app so that PlacesHelper can be resolved from Koin; the
        // suggestions are then asked for directly.
        app.launch()
        val places = GlobalContext.get().get<PlacesHelper>()
        val moscow = places.requestAutocomplete("Москва", PlaceType.Locality.City).first()
        val streets = places.requestAutocomplete("Тверская", PlaceType.Street(PlaceType.Locality.City, moscow.fiasId))
        assertNotNull(streets.firstOrNull())
        // Every street suggestion must contain "ул Тверская", which a metro station entry would
        // not; the list is printed if the check fails.
        assertTrue(streets.map { it.displayedValue }.toString(), streets.all { it.displayedValue.contains("ул Тверская") })
    }
}
