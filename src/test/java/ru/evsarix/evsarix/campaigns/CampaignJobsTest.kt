package ru.evsarix.evsarix.campaigns

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.ReceiptApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import ru.evsarix.evsarix.ui.webview.WebViewActivity
import org.robolectric.annotation.GraphicsMode
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.start.AppHarness

/**
 * The campaign and receipt jobs (J41–J46), each from the program's start: a signed-in user,
 * MainActivity launched, the campaigns item of the bottom navigation and the sheet's buttons clicked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CampaignJobsTest {
    @get:Rule
    val app = AppHarness()

    private val api get() = GlobalContext.get().get<CategoriesApi>()

    private fun screen(): Fragment =
        app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> view(id: Int): T = screen().requireView().findViewById<T>(id)!!

    /** Signs a user in, launches the app and opens a campaign list from the campaigns bottom sheet. */
    private fun openCampaigns(button: Int) {
        app.signIn()
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        activity.findViewById<View>(R.id.campaigns)!!.performClick()
        app.idle()
        activity.findViewById<View>(button)!!.performClick()
        assertTrue(app.waitForDestination(R.id.campaign_list))
    }

    private fun list(): RecyclerView = view(R.id.recyclerViewCampaigns)

    private fun waitForItems(count: Int) = assertTrue("items " + list().adapter?.itemCount + " children " + list().childCount + " h " + list().height, app.waitUntil { (list().adapter?.itemCount ?: 0) >= count && list().childCount >= count })

    private fun dialog(): DialogFragment? =
        screen().childFragmentManager.findFragmentByTag("PromoCodeDialogFragment") as DialogFragment?

    @Test
    fun promoCodeCampaignListActivatesACode() {
        openCampaigns(R.id.buttonPromoCodeCampaigns)
        // The code field, then the server's one promo-code campaign.
        waitForItems(2)
        assertEquals("Промокоды партнёров", list().getChildAt(1).findViewById<TextView>(R.id.textViewCampaignTitle)!!.text.toString())
        list().getChildAt(0).findViewById<EditText>(R.id.editTextPromoCode)!!.setText("welcome500")
        list().getChildAt(0).findViewById<View>(R.id.buttonActivate)!!.performClick()
        assertTrue(app.waitUntil { dialog()?.dialog?.isShowing == true })
        val text = dialog()!!.requireDialog().findViewById<TextView>(R.id.textViewPromoCodeValue)!!.text.toString()
        assertTrue(text, text.contains("WELCOME500") && text.contains("500"))
        app.screenshot("campaigns-promo-code-activated")
        // The server recorded the activation: the user's balance has the code's transaction.
        assertEquals(500, runBlocking { api.getBalanceTransactions() }.sumOf { it.value })
    }

    @Test
    fun receiptsHistoryShowsTheSubmittedReceipts() {
        app.signIn()
        val activity = app.launch()
        // A receipt the user submitted earlier (the stub server records it from fp and number).
        runBlocking { GlobalContext.get().get<ReceiptApi>().submitReceipt("1234567890", 42) }
        assertTrue(app.waitForDestination(R.id.home))
        activity.findViewById<View>(R.id.profile)!!.performClick()
        assertTrue(app.waitForDestination(R.id.profile))
        app.idle(600)
        view<View>(R.id.button_profile_receipts).performClick()
        assertTrue(app.waitForDestination(R.id.receipts))
        val receipts = view<RecyclerView>(R.id.recyclerViewReceipts)
        assertTrue(app.waitUntil { receipts.findViewById<TextView>(R.id.textViewNumber) != null })
        assertEquals("№ 42", receipts.findViewById<TextView>(R.id.textViewNumber)!!.text.toString())
        assertEquals("На проверке", receipts.findViewById<TextView>(R.id.textViewStatus)!!.text.toString())
        app.screenshot("receipts-history")
    }

    /** Opens the QR-code campaigns and the server's one campaign. */
    private fun openQrCampaign() {
        openCampaigns(R.id.buttonQrCodeCampaigns)
        waitForItems(1)
        list().getChildAt(0).performClick()
        assertTrue(app.waitForDestination(R.id.campaign_details))
        assertTrue(app.waitUntil { screen().view?.findViewById<TextView>(R.id.textViewCampaignTitle) != null })
    }

    @Test
    fun campaignDetailsOpenShopsAndShare() {
        openQrCampaign()
        val details = view<RecyclerView>(R.id.recyclerViewCampaign)
        assertEquals("Чеки за бонусы", details.findViewById<TextView>(R.id.textViewCampaignTitle)!!.text.toString())
        assertEquals("Сканировать чек", details.findViewById<TextView>(R.id.textViewAction)!!.text.toString())
        app.screenshot("campaign-details")
        // The shops open the campaign's location link in the in-app web view.
        details.findViewById<View>(R.id.buttonShops)!!.performClick()
        val web = shadowOf(app.activity!!.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(app.server.url + "campaigns/qr-1/points", web.getStringExtra("url"))
        // Share sends the campaign's name, description and link.
        app.activity!!.get().findViewById<View>(R.id.menu_share)!!.performClick()
        val chooser = shadowOf(app.activity!!.get()).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Чеки за бонусы\nСканируйте чеки") && text.endsWith("campaigns/qr-1"))
    }
}
