/*
 * Places orders through the OrderRepository from the Koin graph and checks two outcomes: an order
 * without a phone is refused, and a card order's payment page, opened in the payment web view
 * activity, ends with OK once it reaches the shop's return address. placeOrder first adds one unit
 * of product 101 to the cart. It then builds the order from a fixed pickup point and fixed contact
 * data and unwraps the success value.
 */
package ru.evsarix.evsarix.orders

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import app.core.ApiResult
import app.core.CategoriesApi
import app.core.ContactData
import app.core.OrderRepository
import app.core.PickupPoint
import app.core.Result
import app.core.toNewOrder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.order.NewOrderUiModel
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.network.evsarix.model.order.Order
import ru.evsarix.evsarix.start.AppHarness

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    @get:Rule
    val app = AppHarness()

    private val repository get() = GlobalContext.get().get<OrderRepository>()

    /**
     * Pickup in Москва at a fixed point; the phone can be replaced so that one test can send it
     * empty.
     */
    private fun newOrder(payment: String, phone: String = "+7 900 000-00-00") = NewOrderUiModel(
        locality = "Москва", region = "Москва", deliveryMethod = "pickup",
            pickupPoint = PickupPoint("pp-msk-1", "Пункт на Тверской", "Тверская, 1", null, null, null, null, null, null, "2-3 дня", "pickup_service"), paymentMethod = payment,
        contactData = ContactData("Анна", "Иванова", phone, "anna@mail.example")
    ).toNewOrder()

    /**
     * The cast throws when createOrder does not succeed, which fails the calling test at once.
     */
    private fun placeOrder(payment: String): Order = runBlocking {
        GlobalContext.get().get<CategoriesApi>()
            .createLineItem(101, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 1)))
        (repository.createOrder(newOrder(payment)) as ApiResult.Success).value
    }

    /** An order without a phone number is refused. */
    @Test
    fun orderWithoutPhoneIsRefused() {
        app.launch()
        app.signIn()
        // The same steps as placeOrder with an empty phone, but the result is kept rather than
        // cast, so a refusal can be checked.
        val result = runBlocking {
            GlobalContext.get().get<CategoriesApi>()
                .createLineItem(101, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 1)))
            repository.createOrder(newOrder("cash", phone = ""))
        }
        // The result's text becomes the failure message, showing what came back instead.
        assertTrue(result.toString(), result is ApiResult.InvalidInput)
    }

    /** The payment page opens in the web view; the bank's return to the shop's host ends it with OK, the order paid. */
    @Test
    fun cardPaymentPageReturnsOnSuccess() {
        app.launch()
        app.signIn()
        val order = placeOrder("card")
        val url = order.payment!!.externalFormUrl
        val context = app.activity!!.get()
        // The activity is named by a string and loaded by reflection, with the order's payment URL
        // under arg:url.
        val intent = Intent().setClassName(context, "ru.evsarix.evsarix.ui.webview.PaymentWebViewActivity")
            .putExtra("arg:url", url)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName("ru.evsarix.evsarix.ui.webview.PaymentWebViewActivity") as Class<Activity>
        val payment = Robolectric.buildActivity(activityClass, intent).setup().get()
        val webView = payment.findViewById<WebView>(R.id.web_view)
        // The web view must have loaded exactly the order's external form URL.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // A page of the bank does not end it.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertFalse(payment.isFinishing)

        // The buyer pays; the paid page sends the browser back to the shop.
        val paidPage = OkHttpClient().newCall(Request.Builder().url("$url/pay").build()).execute().use { it.body!!.string() }
        val returnUrl = Regex("url=([^\"]+)").find(paidPage)!!.groupValues[1]
        // Handing the return URL to the web view client's onPageFinished is what finishes the
        // activity.
        shadowOf(webView).webViewClient.onPageFinished(webView, returnUrl)
        assertTrue(payment.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        // The server's order must now be marked paid.
        val paid = runBlocking { repository.getOrder(order.id) }
        assertTrue((paid as Result.Success).value.paid)
    }
}
