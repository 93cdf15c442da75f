package ru.evsarix.evsarix.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiResult
import app.core.CategoriesApi
import app.core.ContactData
import app.core.ContextRepository
import app.core.OrderRepository
import app.core.PickupPoint
import app.core.toNewOrder
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.order.NewOrderUiModel
import ru.evsarix.evsarix.models.product.ReviewItemVariant
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewRequest
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewToLeave
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.start.AppHarness

/**
 * The profile's sub-screens J38–J40 and the password restore (J9), each from the program's start.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMoreJobsTest {
    @get:Rule
    val app = AppHarness()

    private val api get() = GlobalContext.get().get<CategoriesApi>()

    /** A cash pickup order of [variantId], placed through the app's order repository. */
    private fun placeOrder(variantId: Int = 101): Int = runBlocking {
        val koin = GlobalContext.get()
        koin.get<CategoriesApi>().createLineItem(variantId, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 1)))
        val order = NewOrderUiModel(
            locality = "Москва", region = "Москва", deliveryMethod = "pickup",
            pickupPoint = PickupPoint("pp-msk-1", "Пункт на Тверской", "Тверская, 1", null, null, null, null, null, null, "2-3 дня", "pickup_service"), paymentMethod = "cash",
            contactData = ContactData("Анна", "Иванова", "+7 900 000-00-00", "anna@mail.example")
        )
        (koin.get<OrderRepository>().createOrder(order.toNewOrder()) as ApiResult.Success).value.id
    }

    /** Signs a new user in, runs [before] on the server, opens the profile tab. */
    private fun openProfile(before: () -> Unit = {}) {
        app.signIn(app.createUser())
        before()
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        activity.findViewById<View>(R.id.profile)!!.performClick()
        assertTrue(app.waitForDestination(R.id.profile))
    }

    private fun screen(): Fragment =
        app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> view(id: Int): T = screen().requireView().findViewById<T>(id)!!

    /** Clicks [view]; the clock first moves past the app's 500 ms double-tap guard (SafeClickListener). */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    /** The first view with [id] among the rows of [list] and of the lists nested in them. */
    private fun findInList(list: RecyclerView, id: Int): View? {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            row.findViewById<View>(id)?.let { return it }
        }
        return null
    }

    @Test
    fun j38_goldStatusShowsTheStatusAndATakenGiftGoesToTheCart() {
        openProfile { placeOrder() }
        click(view(R.id.button_profile_gold_status))
        assertTrue(app.waitForDestination(R.id.gold_status))
        val days = screen().resources.getQuantityString(R.plurals.common_days, 364, 364)
        val title = { view<CollapsingToolbarLayout>(R.id.collapsingToolbar).title?.toString() }
        assertTrue(app.waitUntil { title() == days })
        val list = view<RecyclerView>(R.id.recyclerView)
        assertTrue(app.waitUntil { findInList(list, R.id.buttonTakeGift) != null })

        click(findInList(list, R.id.buttonTakeGift)!!)
        assertTrue(app.waitForDestination(R.id.cart))
        val cart = runBlocking { api.getCart(listOf("cart", "line_items")) }
        val gift = cart.lineItems.orEmpty().single { it.gift == true }
        assertEquals(161, gift.itemVariant.id)
    }

    @Test
    fun j38_withoutGoldStatusThePageExplainsHowToGetIt() {
        openProfile()
        click(view(R.id.button_profile_gold_status))
        assertTrue(app.waitForDestination(R.id.gold_status))
        val title = screen().getString(R.string.profile_gold_status_title)
        assertTrue(app.waitUntil { view<CollapsingToolbarLayout>(R.id.collapsingToolbar).title?.toString() == title })
        val list = view<RecyclerView>(R.id.recyclerView)
        assertTrue(app.waitUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 })
        val header = list.getChildAt(0) as TextView
        assertEquals(screen().getString(R.string.gold_status_how_to_title), header.text.toString())
        assertTrue(findInList(list, R.id.buttonTakeGift) == null)
        assertEquals(0, runBlocking { api.getCart(listOf("cart", "line_items")) }.lineItems.orEmpty().size)
    }

    /** Logged out, past the onboarding: the start shows the log-in screen; its link opens the restore screen. */
    private fun openPasswordRestore() {
        GlobalContext.get().get<ContextRepository>().onboardingShown = true
        app.launch()
        assertTrue(app.waitForDestination(R.id.login))
        click(view(R.id.buttonRestorePassword))
        assertTrue(app.waitForDestination(R.id.password_restore))
    }

    private fun restore(email: String) {
        view<TextInputEditText>(R.id.edit_text_email).setText(email)
        click(view(R.id.button_restore_password))
    }

    @Test
    fun j9_restoringAKnownEmailConfirmsAndReturnsToLogIn() {
        val user = app.createUser()
        openPasswordRestore()
        restore(user.email)
        assertTrue(app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen().getString(R.string.password_restore_requested), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(app.waitForDestination(R.id.login))
    }

    @Test
    fun j9_aMalformedEmailIsMarkedAndAnUnknownOneGetsTheServersAnswer() {
        openPasswordRestore()
        restore("anna.mail.example")
        val layout = view<TextInputLayout>(R.id.input_layout_email)
        assertEquals(screen().getString(R.string.error_email_format), layout.error?.toString())

        restore("nobody@mail.example")
        assertTrue(app.waitUntil { snackbarText() == screen().getString(R.string.error_email_not_found) })
        assertEquals(null, layout.error)
        assertEquals(R.id.password_restore, app.navController.currentDestination?.id)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    private fun snackbarText(): String? =
        app.activity!!.get().window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The promo-code screen, from the promo-code campaign's details (campaigns sheet on home, list, details action). */
    private fun openPromoCode() {
        app.signIn(app.createUser())
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        activity.findViewById<View>(R.id.campaigns)!!.performClick()
        app.idle()
        activity.findViewById<View>(R.id.buttonPromoCodeCampaigns)!!.performClick()
        assertTrue(app.waitForDestination(R.id.campaign_list))
        val campaigns = view<RecyclerView>(R.id.recyclerViewCampaigns)
        assertTrue(app.waitUntil { campaigns.childCount >= 2 })
        // Row 0 is the list's own code field; row 1 the server's promo-code campaign.
        click(campaigns.getChildAt(1))
        assertTrue(app.waitForDestination(R.id.campaign_details))
        assertTrue(app.waitUntil { screen().view?.findViewById<View>(R.id.buttonAction) != null })
        click(view<RecyclerView>(R.id.recyclerViewCampaign).findViewById<android.view.ViewGroup>(R.id.buttonAction)!!.getChildAt(0))
        assertTrue(app.waitForDestination(R.id.promo_code))
    }

    private fun activate(code: String) {
        view<TextInputEditText>(R.id.editTextPromoCode).setText(code)
        click(view(R.id.buttonActivate))
    }

    private fun resultDialog(): AlertDialog? =
        (screen().childFragmentManager.findFragmentByTag("PromoCodeDialogFragment") as? DialogFragment)?.dialog as? AlertDialog

    @Test
    fun j40_anActivatedCodeCreditsTheBalanceAndClearsTheField() {
        openPromoCode()
        activate("WELCOME500")
        assertTrue(app.waitUntil { resultDialog()?.isShowing == true })
        val text = resultDialog()!!.findViewById<TextView>(R.id.textViewPromoCodeValue)!!.text.toString()
        assertEquals(screen().getString(R.string.promo_code_activation_success_text, "WELCOME500", "500"), text)
        click(resultDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(app.waitUntil { view<TextInputEditText>(R.id.editTextPromoCode).text.isNullOrEmpty() })
        assertEquals(500, runBlocking { api.getUser() }.balance)
    }

    @Test
    fun j40_anEmptyCodeIsMarkedAndARefusedOneKeepsTheField() {
        openPromoCode()
        activate("")
        assertEquals(screen().getString(R.string.promo_code_error_length), view<TextInputLayout>(R.id.inputLayoutPromoCode).error?.toString())
        assertTrue(screen().childFragmentManager.findFragmentByTag("PromoCodeDialogFragment") == null)

        activate("NOSUCHCODE")
        assertTrue(app.waitUntil { resultDialog()?.isShowing == true })
        assertEquals(null, view<TextInputLayout>(R.id.inputLayoutPromoCode).error)
        val message = resultDialog()!!.findViewById<TextView>(R.id.text_view_message)!!.text.toString()
        assertEquals(screen().getString(R.string.promo_code_invalid_code_text), message)
        click(resultDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE))
        app.idle()
        assertEquals("NOSUCHCODE", view<TextInputEditText>(R.id.editTextPromoCode).text.toString())
        assertEquals(0, runBlocking { api.getUser() }.balance)
    }

    private fun openPurchases() {
        click(view(R.id.button_profile_purchases))
        assertTrue(app.waitForDestination(R.id.purchases))
    }

    private fun purchasesList(): RecyclerView = view(R.id.recycler_view)

    @Test
    fun j39_purchasesListTheBoughtVariantAndLeaveAReviewOpensTheReviewScreen() {
        openProfile { placeOrder(101) }
        openPurchases()
        assertTrue(app.waitUntil { findInList(purchasesList(), R.id.buttonCreateReview) != null })
        // The banner asks for reviews while a purchase has none.
        assertEquals(2, purchasesList().adapter!!.itemCount)
        assertTrue(findInList(purchasesList(), R.id.textViewSubtitle) != null)

        click(findInList(purchasesList(), R.id.buttonCreateReview)!!)
        assertTrue(app.waitForDestination(R.id.review))
        val request = app.navController.currentBackStackEntry!!.arguments!!.getParcelable<ReviewItemVariant>("reviewRequest")!!
        assertEquals(101, request.id)
    }

    @Test
    fun j39_aReviewedPurchaseShowsItsReviewAndNoBannerAndNoPurchasesShowTheEmptyState() {
        openProfile {
            placeOrder(101)
            runBlocking { api.createReview(101, ReviewRequest(ReviewToLeave("Тёплая", "Лёгкая", "Нет", 5))) }
        }
        openPurchases()
        assertTrue(app.waitUntil { purchasesList().adapter?.itemCount == 1 && purchasesList().childCount == 1 })
        val row = purchasesList().getChildAt(0)
        assertEquals(View.GONE, row.findViewById<View>(R.id.buttonCreateReview)!!.visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.groupReview)!!.visibility)

        app.activity!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitForDestination(R.id.profile))
        app.signIn(app.createUser())
        openPurchases()
        assertTrue(app.waitUntil { findInList(purchasesList(), R.id.buttonAction) != null })
        click(findInList(purchasesList(), R.id.buttonAction)!!)
        assertTrue(app.waitForDestination(R.id.home))
    }
}
