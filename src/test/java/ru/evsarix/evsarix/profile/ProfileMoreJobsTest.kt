/*
 * These tests drive the whole app through AppHarness, from signing in (or staying logged out) to a
 * profile sub-screen, the password restore or the promo-code screen. They tap views and wait for
 * navigation destinations, then check the screen's texts against server state read back through
 * the CategoriesApi held in Koin. The open helpers fix the order of steps: sign a new user in,
 * seed the server, then open the screen, so the screen loads the seeded data. Lists fill after
 * loading, so every check on a row first waits for it to appear.
 */
package ru.evsarix.evsarix.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.ContextRepository
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.product.ReviewItemVariant
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewRequest
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewToLeave
import ru.evsarix.evsarix.start.AppHarness

/**
 * The profile's sub-screens (gold status, purchases, promo code) and the password restore, each from the program's start.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMoreJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own AppHarness.
     */
    @get:Rule
    val app = AppHarness()

    /**
     * A getter, not a stored value, so each use resolves the CategoriesApi from the Koin context
     * as it is at that moment.
     */
    private val api get() = GlobalContext.get().get<CategoriesApi>()

    /** Signs a new user in, runs [before] on the server, opens the profile tab. */
    private fun openProfile(before: () -> Unit = {}) {
        // The user is signed in before [before] runs, so its server calls act for that user, and
        // the profile opens only afterwards, so it loads what they created.
        app.signIn(app.createUser())
        before()
        app.openProfile()
    }

    /** The first view with [id] among the rows of [list]. */
    private fun findInList(list: RecyclerView, id: Int): View? =
        (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(id) }

    /** Scrolls [list] to [position]; its row as the first frame after the scroll draws it, before the app's later work runs. */
    private fun firstFrameRow(list: RecyclerView, position: Int): View {
        // The scroll only asks for a layout; binding happens in later main-looper tasks.
        list.scrollToPosition(position)
        // Runs one queued task at a time and stops as soon as the row is bound, so tasks queued
        // behind it have not run yet; at most 1000 tasks run.
        repeat(1000) { if (list.findViewHolderForAdapterPosition(position) == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        // Fails with a null pointer if the row was still unbound after 1000 tasks.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * [title] is a lambda because its resources come from app.screen(), which is only the
     * gold-status screen once the tap has navigated.
     */
    private fun openGoldStatus(title: () -> String) {
        app.tap(R.id.button_profile_gold_status)
        assertTrue(app.waitForDestination(R.id.gold_status))
        // The toolbar title is set after loading, so the wait ends only when it matches the
        // expected text.
        assertTrue(app.waitUntil { app.view<CollapsingToolbarLayout>(R.id.collapsingToolbar).title?.toString() == title() })
    }

    @Test
    fun goldStatusShowsTheStatusAndATakenGiftGoesToTheCart() {
        // One placed order for variant 101 is the only server setup before the gold-status page is
        // expected to show a day count.
        openProfile { placeOrder(101) }
        // The expected title is the common_days plural for 364, formatted with 364.
        openGoldStatus { app.screen().resources.getQuantityString(R.plurals.common_days, 364, 364) }
        assertTrue(app.view<TextView>(R.id.textViewExpirationDate).text.startsWith("Статус действует до "))
        val list = app.view<RecyclerView>(R.id.recyclerView)
        // The take-gift button appears only after the gift rows load, and the row texts below are
        // read only after that.
        assertTrue(app.waitUntil { findInList(list, R.id.buttonTakeGift) != null })
        val rows = app.rows(list)
        assertTrue(rows.first().toString(), "Подарки из золотой коллекции" in rows.first())

        // The row is picked by its texts, then its own take-gift button is tapped.
        app.tap(app.row(list, rows.indexOfFirst { "Забрать подарок" in it }).findViewById(R.id.buttonTakeGift)!!)
        assertTrue(app.waitForDestination(R.id.cart))
        val cartList = app.view<RecyclerView>(R.id.recyclerView)
        // Waits until the cart list holds more than one entry before its texts are read.
        assertTrue(app.waitUntil { (cartList.adapter?.itemCount ?: 0) > 1 })
        val cartTexts = app.rows(cartList).flatten()
        assertTrue(cartTexts.toString(), cartTexts.containsAll(listOf(app.screen().getText(R.string.cart_gift_from_gold_status).toString(), "Брелок «Утро»")))
        val cart = runBlocking { api.getCart(listOf("cart", "line_items")) }
        // The server cart must hold exactly one gift line, and its variant id must be 161; single
        // fails on zero or on two gift lines.
        assertEquals(161, cart.lineItems.orEmpty().single { it.gift == true }.itemVariant.id)

        // The same gift a second time is refused with the server's reason.
        app.activity!!.get().onBackPressedDispatcher.onBackPressed()
        // Back returns to gold status, whose list is looked up again because its views are new.
        assertTrue(app.waitForDestination(R.id.gold_status))
        val again = app.view<RecyclerView>(R.id.recyclerView)
        assertTrue(app.waitUntil { findInList(again, R.id.buttonTakeGift) != null })
        app.tap(findInList(again, R.id.buttonTakeGift)!!)
        // The second take is refused, and the refusal text is shown in a snackbar.
        assertTrue(app.waitUntil { app.snackbarText() == "Этот подарок уже в корзине" })
    }

    @Test
    fun withoutGoldStatusThePageExplainsHowToGetIt() {
        openProfile()
        openGoldStatus { app.screen().getString(R.string.profile_gold_status_title) }
        // With no order placed, the expiry line shows the not-assigned text, which is set without
        // waiting.
        assertEquals(app.screen().getString(R.string.gold_status_not_assigned), app.view<TextView>(R.id.textViewExpirationDate).text.toString())
        val list = app.view<RecyclerView>(R.id.recyclerView)
        // Rows are read only once the adapter has at least one item.
        assertTrue(app.waitUntil { (list.adapter?.itemCount ?: 0) > 0 })
        val rows = app.rows(list)
        assertEquals(listOf(app.screen().getString(R.string.gold_status_how_to_title)), rows.first())
        // A gold collection's card shows its products as the catalogue does: no promotion label on a product without one.
        assertEquals(listOf("Кружка термо", "990 ₽", "Ещё", "Уютный дом"), rows.single { "Уютный дом" in it })
        // The last row is the support block: its title and the word "Поддержка".
        assertEquals(listOf(app.screen().getString(R.string.gold_status_support_title), "Поддержка"), rows.last())
        // Without the status there is no take-gift button, and the server cart stays empty.
        assertTrue(findInList(list, R.id.buttonTakeGift) == null)
        assertEquals(0, runBlocking { api.getCart(listOf("cart", "line_items")) }.lineItems.orEmpty().size)

        // Scrolled back to, each gold collection's card shows its own products from its first frame; a tap opens the product shown.
        app.row(list, 0)
        // Collections are read from the server so that each card can be checked against its own
        // data.
        val collections = runBlocking { api.getGoldCollections() }
        lateinit var product: View
        // After the loop, product holds the first product of the last collection, which is what
        // the id check after the tap relies on.
        for (collection in collections) {
            // The card's position comes from the rows read earlier, matched by their last text
            // equalling the collection name.
            val card = firstFrameRow(list, rows.indexOfFirst { it.lastOrNull() == collection.name })
            // A card's first shown text is its first item's name and its last is the collection
            // name.
            assertEquals(listOf(collection.items.first().name, collection.name), card.shownTexts().let { listOf(it.first(), it.last()) })
            product = card.findViewById<RecyclerView>(R.id.recyclerViewGoldCollectionItems)!!.getChildAt(0)
        }
        app.tap(product)
        assertTrue(app.waitForDestination(R.id.product))
        assertEquals(collections.last().items.first().id, app.navController.currentBackStackEntry!!.arguments!!.getInt("productId"))
    }

    /** Logged out, past the onboarding: the start shows the log-in screen; its link opens the restore screen. */
    private fun openPasswordRestore() {
        // Marking the onboarding as seen before launch sends the start to log-in instead of the
        // onboarding a first run gets.
        GlobalContext.get().get<ContextRepository>().onboardingShown = true
        app.launch()
        assertTrue(app.waitForDestination(R.id.login))
        app.tap(R.id.buttonRestorePassword)
        assertTrue(app.waitForDestination(R.id.password_restore))
    }

    private fun restore(email: String) {
        // The text is set directly on the field, then the restore button is tapped.
        app.view<TextInputEditText>(R.id.edit_text_email).setText(email)
        app.tap(R.id.button_restore_password)
    }

    @Test
    fun restoringAKnownEmailConfirmsAndReturnsToLogIn() {
        val user = app.createUser()
        openPasswordRestore()
        restore(user.email)
        // The confirmation dialog shows after the server answers, so its showing is awaited before
        // the latest dialog is read.
        assertTrue(app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.screen().getString(R.string.password_restore_requested), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        app.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(app.waitForDestination(R.id.login))
    }

    @Test
    fun aMalformedEmailIsMarkedAndAnUnknownOneGetsTheServersAnswer() {
        openPasswordRestore()
        restore("anna.mail.example")
        val layout = app.view<TextInputLayout>(R.id.input_layout_email)
        // A malformed address is rejected on the device: the error is asserted right after the
        // tap, with no wait.
        assertEquals(app.screen().getString(R.string.error_email_format), layout.error?.toString())

        restore("nobody@mail.example")
        // A well-formed but unknown address reaches the server, and its answer comes back as a
        // snackbar.
        assertTrue(app.waitUntil { app.snackbarText() == app.screen().getString(R.string.error_email_not_found) })
        // The earlier format error is cleared, the screen stays on restore and no dialog opens.
        assertEquals(null, layout.error)
        assertEquals(R.id.password_restore, app.navController.currentDestination?.id)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    /** The promo-code screen, from the promo-code campaign's details (campaigns sheet on home, list, details action). */
    private fun openPromoCode() {
        // The path is home, then the campaigns control, then the promo-code campaigns list, then a
        // campaign's details and its action.
        app.signIn(app.createUser())
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        app.tap(activity.findViewById<View>(R.id.campaigns)!!)
        app.tap(activity.findViewById<View>(R.id.buttonPromoCodeCampaigns)!!)
        assertTrue(app.waitForDestination(R.id.campaign_list))
        val campaigns = app.view<RecyclerView>(R.id.recyclerViewCampaigns)
        // Waits for at least two rows, since row 1 is tapped.
        assertTrue(app.waitUntil { campaigns.childCount >= 2 })
        // Row 0 is the list's own code field; row 1 the server's promo-code campaign.
        app.tap(campaigns.getChildAt(1))
        assertTrue(app.waitForDestination(R.id.campaign_details))
        // The action button exists only after the details load.
        assertTrue(app.waitUntil { app.screen().view?.findViewById<View>(R.id.buttonAction) != null })
        // buttonAction is a ViewGroup, and the tap goes to its first child.
        app.tap(app.view<RecyclerView>(R.id.recyclerViewCampaign).findViewById<android.view.ViewGroup>(R.id.buttonAction)!!.getChildAt(0))
        assertTrue(app.waitForDestination(R.id.promo_code))
    }

    private fun activate(code: String) {
        app.view<TextInputEditText>(R.id.editTextPromoCode).setText(code)
        app.tap(R.id.buttonActivate)
    }

    /**
     * Looks up the result dialog by tag in the current screen's child fragments; null if the
     * fragment is absent or has no AlertDialog yet.
     */
    private fun resultDialog(): AlertDialog? =
        (app.screen().childFragmentManager.findFragmentByTag("PromoCodeDialogFragment") as? DialogFragment)?.dialog as? AlertDialog

    @Test
    fun anActivatedCodeCreditsTheBalanceAndClearsTheField() {
        openPromoCode()
        activate("WELCOME500")
        assertTrue(app.waitUntil { resultDialog()?.isShowing == true })
        val text = resultDialog()!!.findViewById<TextView>(R.id.textViewPromoCodeValue)!!.text.toString()
        // The success text is the activation string formatted with the code and the amount,
        // "WELCOME500" and "500".
        assertEquals(app.screen().getString(R.string.promo_code_activation_success_text, "WELCOME500", "500"), text)
        app.tap(resultDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE))
        // Confirming clears the field, and the server balance becomes 500 for this new user.
        assertTrue(app.waitUntil { app.view<TextInputEditText>(R.id.editTextPromoCode).text.isNullOrEmpty() })
        assertEquals(500, runBlocking { api.getUser() }.balance)
    }

    @Test
    fun anEmptyCodeIsMarkedAndARefusedOneKeepsTheField() {
        openPromoCode()
        activate("")
        // An empty code is flagged at once with the length error, and no result dialog fragment is
        // added.
        assertEquals(app.screen().getString(R.string.promo_code_error_length), app.view<TextInputLayout>(R.id.inputLayoutPromoCode).error?.toString())
        assertTrue(app.screen().childFragmentManager.findFragmentByTag("PromoCodeDialogFragment") == null)

        activate("NOSUCHCODE")
        assertTrue(app.waitUntil { resultDialog()?.isShowing == true })
        // A code the server refuses clears the field error and shows its message in the result
        // dialog instead.
        assertEquals(null, app.view<TextInputLayout>(R.id.inputLayoutPromoCode).error)
        val message = resultDialog()!!.findViewById<TextView>(R.id.text_view_message)!!.text.toString()
        assertEquals(app.screen().getString(R.string.promo_code_invalid_code_text), message)
        app.tap(resultDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(app.waitUntil { resultDialog()?.isShowing != true })
        // After the dialog closes, the refused code stays in the field and the balance stays 0.
        assertEquals("NOSUCHCODE", app.view<TextInputEditText>(R.id.editTextPromoCode).text.toString())
        assertEquals(0, runBlocking { api.getUser() }.balance)
    }

    private fun openPurchases(): RecyclerView {
        app.tap(R.id.button_profile_purchases)
        assertTrue(app.waitForDestination(R.id.purchases))
        // The list is returned so callers can wait on its adapter.
        return app.view(R.id.recycler_view)
    }

    @Test
    fun anUnreviewedPurchaseOffersOnlyAReviewWhichOpensTheReviewScreen() {
        openProfile { placeOrder(101) }
        val list = openPurchases()
        // Two items: the review banner and the one purchase.
        assertTrue(app.waitUntil { list.adapter?.itemCount == 2 })
        // The destructuring takes the first two rows' texts; rows is expected to hold both.
        val (banner, purchase) = app.rows(list)
        // The banner asks for reviews while a purchase has none.
        assertEquals(setOf(app.screen().getString(R.string.purchases_review_banner_title), app.screen().getString(R.string.purchases_review_banner_subtitle)), banner.toSet())
        assertEquals(setOf("Куртка пуховая, Красный, S", "Красный, S", "Написать отзыв"), purchase.toSet())

        app.tap(findInList(list, R.id.buttonCreateReview)!!)
        assertTrue(app.waitForDestination(R.id.review))
        // The review screen receives the purchased variant as the "reviewRequest" argument, so its
        // id is 101.
        val request = app.navController.currentBackStackEntry!!.arguments!!.getParcelable<ReviewItemVariant>("reviewRequest")!!
        assertEquals(101, request.id)
    }

    @Test
    fun aReviewedPurchaseShowsItsReviewAndNoBannerAndNoPurchasesShowTheEmptyState() {
        openProfile {
            placeOrder(101)
            // The review is created on the server before the profile opens, so purchases load with
            // it already reviewed.
            runBlocking { api.createReview(101, ReviewRequest(ReviewToLeave("Тёплая", "Лёгкая", "Нет", 5))) }
        }
        var list = openPurchases()
        // One item and one child: the banner is gone once every purchase has a review.
        assertTrue(app.waitUntil { list.adapter?.itemCount == 1 && list.childCount == 1 })
        val row = list.getChildAt(0).shownTexts()
        assertTrue(row.toString(), row.any { "Тёплая" in it } && row.any { "Лёгкая" in it } && "Отзывы" in row)
        assertFalse(row.contains("Написать отзыв"))

        app.activity!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitForDestination(R.id.profile))
        // A second new user, with no orders, is signed in before purchases open again.
        app.signIn(app.createUser())
        list = openPurchases()
        assertTrue(app.waitUntil { findInList(list, R.id.buttonAction) != null })
        // The empty state shows the description and the "За покупками" button, which leads home.
        assertEquals(listOf(app.screen().getString(R.string.purchases_empty_description), "За покупками"), list.getChildAt(0).shownTexts())
        app.tap(findInList(list, R.id.buttonAction)!!)
        assertTrue(app.waitForDestination(R.id.home))
    }
}
