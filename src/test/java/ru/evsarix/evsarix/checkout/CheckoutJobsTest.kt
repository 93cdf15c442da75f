package ru.evsarix.evsarix.checkout

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.ContextRepository
import app.core.OrderRepository
import app.core.PlaceType
import app.core.PlacesHelper
import app.core.getItemView
import app.core.Result
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.start.AppHarness

/**
 * Checkout from the program's start against the stub server: delivery step (J25), payment step and
 * order creation (J27), card payment page (J28), the created order's screen (J30).
 * The way in is the cart tab's "create order".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutJobsTest {
    @get:Rule
    val app = AppHarness()

    private val activity get() = app.activity!!.get()
    private val api get() = GlobalContext.get().get<CategoriesApi>()

    private fun <T : android.view.View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Signs in, puts [quantity] of a variant (a 8 990 ₽ jacket by default) in the server's cart, starts
     * the program and opens the delivery step by the cart tab's "create order".
     */
    private fun openDeliveryStep(quantity: Int = 1, variantId: Int = 101) {
        app.signIn()
        runBlocking {
            api.createLineItem(variantId, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = quantity)))
        }
        app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        // The init data of the signed-in start bring the delivery API token.
        assertTrue(app.waitUntil { GlobalContext.get().get<ContextRepository>().deliveryToken != null })
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getItemView(R.id.cart).performClick()
        assertTrue(app.waitForDestination(R.id.cart))
        val createOrder = view<android.view.View>(R.id.buttonCreateOrder)
        assertTrue(app.waitUntil { createOrder.isEnabled && view<RecyclerView>(R.id.recyclerView).childCount > 0 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        createOrder.performClick()
        assertTrue(app.waitForDestination(R.id.new_order_delivery))
        app.idle()
    }

    /** Types [query] in an address field and picks the first suggestion that [pick] accepts. */
    private fun choose(fieldId: Int, query: String, pick: (PlaceUiModel) -> Boolean = { true }) {
        val field = view<AutoCompleteTextView>(fieldId)
        field.requestFocus()
        field.setText(query)
        assertTrue("no suggestions for $query", app.waitUntil { (field.adapter?.count ?: 0) > 0 })
        val position = (0 until field.adapter.count).first { pick(field.adapter.getItem(it) as PlaceUiModel) }
        // The tap on a suggestion of the drop-down list: the list holds the field's adapter.
        val list = ListView(activity).apply { adapter = field.adapter }
        field.onItemClickListener.onItemClick(list, null, position, position.toLong())
        app.idle()
    }

    private fun chooseMoscow() {
        choose(R.id.editTextLocality, "Моск") { it.displayedValue.contains("Москва") }
        assertTrue(app.waitUntil { view<android.view.View>(R.id.groupDeliveryMethods).visibility == android.view.View.VISIBLE })
    }

    /** Picks the first entry of the list dialog that the clicked field opens. */
    private fun pickFirstOfDialog(fieldId: Int) {
        view<android.view.View>(fieldId).performClick()
        app.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(0)
        app.idle()
    }

    /** A courier address in Moscow with a delivery day, then on to the payment step. */
    private fun courierToPayment() {
        chooseMoscow()
        view<android.view.View>(R.id.buttonCourier).performClick()
        choose(R.id.editTextStreet, "Тверская") { it.displayedValue.contains("ул Тверская") }
        choose(R.id.editTextHouseNumber, "7")
        pickFirstOfDialog(R.id.editTextDeliveryDate)
        view<android.view.View>(R.id.buttonContinue).performClick()
        assertTrue(app.waitForDestination(R.id.new_order_payment))
        app.idle()
    }

    private fun fillContacts(firstName: String = "Анна") {
        view<TextView>(R.id.editTextFirstName).text = firstName
        view<TextView>(R.id.editTextLastName).text = "Иванова"
        view<TextView>(R.id.editTextPhoneNumber).text = "+7 900 000-00-00"
    }

    private fun lastOrder() = runBlocking {
        val repository = GlobalContext.get().get<OrderRepository>()
        val id = repository.getOrders().getOrThrow().first().id
        (repository.getOrder(id) as Result.Success).value
    }

    /** J25: the locality's delivery methods come from the delivery API; a courier address leads on to payment. */
    @Test
    fun deliveryStepCourierAddress() {
        openDeliveryStep()
        courierToPayment()
        assertEquals(R.id.new_order_payment, app.navController.currentDestination?.id)
        app.screenshot("checkout_payment_step")
    }

    /** J27 and J30: a cash order is created on the server and the app lands on its screen as a new order. */
    @Test
    fun cashOrderIsCreatedAndShown() {
        openDeliveryStep()
        courierToPayment()
        fillContacts()
        view<android.view.View>(R.id.buttonPaymentCash).performClick()
        view<android.view.View>(R.id.buttonCreateOrder).performClick()
        assertTrue(app.waitForDestination(R.id.order))
        val order = lastOrder()
        assertEquals("courier", order.deliveryMethod)
        assertEquals("cash", order.paymentMethod)
        assertEquals(true, app.navController.currentBackStackEntry?.arguments?.getBoolean("newOrder"))
        val list = view<RecyclerView>(R.id.recycler_view)
        assertTrue(app.waitUntil { (list.adapter?.itemCount ?: 0) > 0 })
        app.idle()
        val header = list.getChildAt(0).findViewById<TextView>(R.id.textViewOrderNumber)!!.text.toString()
        assertEquals(activity.getString(R.string.order_number_format, order.id), header)
        app.screenshot("checkout_order_created")
    }

    /** J28: a card order opens its payment page; once paid, the order is shown. */
    @Test
    fun cardOrderPaysInThePaymentPage() {
        openDeliveryStep()
        courierToPayment()
        fillContacts()
        view<android.view.View>(R.id.buttonPaymentCard).performClick()
        view<android.view.View>(R.id.buttonCreateOrder).performClick()
        val started = app.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertTrue(started)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("ru.evsarix.evsarix.ui.webview.PaymentWebViewActivity", request.intent.component?.className)
        val url = request.intent.getStringExtra("arg:url")!!
        OkHttpClient().newCall(Request.Builder().url("$url/pay").build()).execute().close()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(app.waitForDestination(R.id.order))
        assertTrue(lastOrder().paid)
    }

    /** J25 rule: a courier order needs its street, then its house number. */
    @Test
    fun courierAddressNeedsStreetAndHouse() {
        openDeliveryStep()
        chooseMoscow()
        view<android.view.View>(R.id.buttonCourier).performClick()
        view<android.view.View>(R.id.buttonContinue).performClick()
        app.idle()
        assertEquals(activity.getString(R.string.error_empty_field), view<TextView>(R.id.editTextStreet).error?.toString())
        choose(R.id.editTextStreet, "Тверская") { it.displayedValue.contains("ул Тверская") }
        view<android.view.View>(R.id.buttonContinue).performClick()
        app.idle()
        assertEquals(activity.getString(R.string.error_empty_field), view<TextView>(R.id.editTextHouseNumber).error?.toString())
        assertEquals(R.id.new_order_delivery, app.navController.currentDestination?.id)
    }

    /** J25 rule: a pickup order needs its pickup point. */
    @Test
    fun pickupNeedsItsPoint() {
        openDeliveryStep()
        chooseMoscow()
        view<android.view.View>(R.id.buttonPickupPoint).performClick()
        view<android.view.View>(R.id.buttonContinue).performClick()
        app.idle()
        assertEquals(R.id.new_order_delivery, app.navController.currentDestination?.id)
        view<android.view.View>(R.id.buttonSelectPickupPoint).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity", started.intent.component?.className)
    }

    /** J25 rule: without a locality there is nothing to deliver to. */
    @Test
    fun localityIsRequired() {
        openDeliveryStep()
        view<android.view.View>(R.id.buttonContinue).performClick()
        app.idle()
        assertEquals(activity.getString(R.string.error_empty_field), view<TextInputLayout>(R.id.inputLayoutLocality).error?.toString())
        assertEquals(R.id.new_order_delivery, app.navController.currentDestination?.id)
    }

    /** J25 rule: a locality with neither courier nor pickup points shows that delivery is unavailable. */
    @Test
    fun localityWithoutDelivery() {
        openDeliveryStep()
        choose(R.id.editTextLocality, "Заречье")
        assertTrue(app.waitUntil { view<android.view.View>(R.id.groupDeliveryUnavailable).visibility == android.view.View.VISIBLE })
        assertFalse(view<android.view.View>(R.id.groupDeliveryMethods).visibility == android.view.View.VISIBLE)
    }

    /** J25 rule: below the free-delivery threshold (7 000 ₽) the courier fee is paid; from it, delivery is free. */
    @Test
    fun courierFeeBelowFreeDeliveryThreshold() {
        openDeliveryStep(quantity = 2, variantId = 111)
        courierToPayment()
        assertEquals("300 ₽", text(R.id.textViewDeliveryFee))
    }

    @Test
    fun freeDeliveryFromThreshold() {
        openDeliveryStep()
        courierToPayment()
        assertEquals(activity.getString(R.string.delivery_fee_free), text(R.id.textViewDeliveryFee))
    }

    /** J27 rule: contacts are checked before the order is sent; the first empty one is marked. */
    @Test
    fun paymentStepChecksContacts() {
        openDeliveryStep()
        courierToPayment()
        fillContacts(firstName = "")
        view<android.view.View>(R.id.buttonPaymentCash).performClick()
        view<android.view.View>(R.id.buttonCreateOrder).performClick()
        app.idle()
        assertEquals(activity.getString(R.string.error_empty_field), view<TextInputLayout>(R.id.inputLayoutFirstName).error?.toString())
        assertEquals(R.id.new_order_payment, app.navController.currentDestination?.id)
        val orders = runBlocking { GlobalContext.get().get<OrderRepository>().getOrders().getOrThrow() }
        assertTrue(orders.isEmpty())
    }

    /** Address suggestions: street searches leave out metro stations and stay within the locality. */
    @Test
    fun streetSuggestionsLeaveOutMetro() {
        app.launch()
        val places = GlobalContext.get().get<PlacesHelper>()
        val moscow = places.requestAutocomplete("Москва", PlaceType.Locality.City).first()
        val streets = places.requestAutocomplete("Тверская", PlaceType.Street(PlaceType.Locality.City, moscow.fiasId))
        assertNotNull(streets.firstOrNull())
        assertTrue(streets.map { it.displayedValue }.toString(), streets.all { it.displayedValue.contains("ул Тверская") })
    }
}
