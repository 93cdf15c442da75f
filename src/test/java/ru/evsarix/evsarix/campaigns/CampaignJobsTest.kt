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
import android.content.pm.PackageInfo
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import ru.evsarix.evsarix.library.map.EvsarixMapView
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import java.util.Calendar
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.textfield.TextInputLayout
import android.Manifest
import android.os.Handler
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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

    /** A fiscal receipt QR string of [hoursAgo] hours ago. */
    private fun receiptQr(number: Int, amount: String = "350.00", hoursAgo: Int = 1): String {
        val time = SimpleDateFormat("yyyyMMdd'T'HHmm", Locale.US).format(Date(System.currentTimeMillis() - hoursAgo * 3_600_000L))
        return "t=$time&s=$amount&fn=9999078900012345&i=$number&fp=1234567890&n=1"
    }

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
        runBlocking { GlobalContext.get().get<ReceiptApi>().submitReceipt(receiptQr(number = 42), 1) }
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

    /** From the QR-code campaign's details to the scanner (camera permission granted). */
    private fun openScanner() {
        shadowOf(app.activity?.get()?.application ?: org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openQrCampaign()
        app.idle(600)
        // The campaign details button's content (its click is guarded against double taps).
        view<RecyclerView>(R.id.recyclerViewCampaign).findViewById<android.view.ViewGroup>(R.id.buttonAction)!!.getChildAt(0).performClick()
        assertTrue(app.waitForDestination(R.id.scanner))
        app.idle()
    }

    /** Delivers [text] as the barcode view's decoder thread does: a decode_succeeded message to its result handler. */
    private fun scan(text: String) {
        val barcodeView = view<DecoratedBarcodeView>(R.id.barcodeView).barcodeView
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(barcodeView) as Handler
        val result = BarcodeResult(Result(text, null, emptyArray(), BarcodeFormat.QR_CODE), null)
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget()
    }

    private fun qrDialog(): DialogFragment? =
        screen().childFragmentManager.findFragmentByTag("QrCodeDialogFragment") as DialogFragment?

    @Test
    fun scannedReceiptIsRegistered() {
        openScanner()
        val qr = receiptQr(number = 7, amount = "1250.40")
        scan(qr)
        assertTrue(app.waitUntil { qrDialog()?.dialog?.isShowing == true })
        val text = qrDialog()!!.requireDialog().findViewById<TextView>(R.id.textViewValue)!!.text.toString()
        assertEquals("Чек на сумму 1\u202f250 зарегистрирован", text)
        assertEquals(listOf(qr), runBlocking { GlobalContext.get().get<ReceiptApi>().getReceipts() }.map { it.qrString })
    }

    /** From the scanner to the manual receipt form. */
    private fun openManualEntry() {
        openScanner()
        app.idle(600)
        view<View>(R.id.buttonManualEnter).performClick()
        assertTrue(app.waitForDestination(R.id.qr_code_manual_enter))
        app.idle()
    }

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** Picks today, [hour]:00 in the form's date and time pickers. */
    private fun pickDate(hour: Int) {
        app.idle(600)
        view<View>(R.id.editTextDate).performClick()
        val today = Calendar.getInstance()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(hour, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.idle()
    }

    @Test
    fun manuallyEnteredReceiptIsRegistered() {
        openManualEntry()
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        pickDate(hour)
        type(R.id.editTextAmount, "350.00")
        type(R.id.editTextFiscalDrive, "9999078900012345")
        type(R.id.editTextFiscalDocument, "15")
        type(R.id.editTextFiscalSign, "1234567890")
        app.idle(600)
        view<View>(R.id.buttonSend).performClick()
        assertTrue(app.waitUntil { qrDialog()?.dialog?.isShowing == true })
        assertEquals("Чек на сумму 350 зарегистрирован", qrDialog()!!.requireDialog().findViewById<TextView>(R.id.textViewValue)!!.text.toString())
        val date = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        assertEquals(
            listOf("t=${date}${"%02d".format(hour)}0000&s=350.00&fn=9999078900012345&i=15&fp=1234567890&n=1"),
            runBlocking { GlobalContext.get().get<ReceiptApi>().getReceipts() }.map { it.qrString }
        )
        // Continuing goes back past the scanner to the campaign.
        (qrDialog()!!.dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.waitForDestination(R.id.campaign_details))
    }

    @Test
    fun campaignPointsStandOnTheMap() {
        // HMS Core on the device: the map is the Huawei one (the stand-in), whose markers can be read.
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = HuaweiApiAvailability.SERVICES_PACKAGE })
        openCampaigns(R.id.buttonPromoCodeCampaigns)
        waitForItems(2)
        list().getChildAt(1).performClick()
        assertTrue(app.waitForDestination(R.id.campaign_details))
        assertTrue(app.waitUntil { screen().view?.findViewById<View>(R.id.buttonShops) != null })
        assertEquals("Адреса на карте: 2", view<TextView>(R.id.textViewShops).text.toString())
        view<View>(R.id.buttonShops).performClick()
        assertTrue(app.waitForDestination(R.id.campaign_points_map))
        var map: HuaweiMap? = null
        (view<EvsarixMapView>(R.id.mapView).getChildAt(0) as MapView).getMapAsync { map = it }
        assertTrue(app.waitUntil { map != null && map!!.addedMarkers.size == 2 })
        val markers = map!!.addedMarkers
        assertEquals(listOf(55.752, 55.7576), markers.map { it.position!!.latitude }.sorted())
        // A tapped point shows its address in the sheet.
        assertTrue(map!!.performMarkerClick(markers.first { it.position!!.latitude == 55.7576 }))
        app.idle()
        assertEquals("ул. Тверская, 1", view<TextView>(R.id.tvAddress).text.toString())
        app.screenshot("campaign-points-map")
    }

    // ---- rules and error paths -----------------------------------------------------------------------

    @Test
    fun unknownPromoCodeIsRefused() {
        openCampaigns(R.id.buttonPromoCodeCampaigns)
        waitForItems(2)
        list().getChildAt(0).findViewById<EditText>(R.id.editTextPromoCode)!!.setText("NOSUCHCODE")
        list().getChildAt(0).findViewById<View>(R.id.buttonActivate)!!.performClick()
        assertTrue(app.waitUntil { dialog()?.dialog?.isShowing == true })
        assertEquals("Код не подошёл. Напишите в поддержку", dialog()!!.requireDialog().findViewById<TextView>(R.id.text_view_message)!!.text.toString())
        assertEquals(emptyList<Any>(), runBlocking { api.getBalanceTransactions() })
    }

    @Test
    fun blankPromoCodeIsNotSent() {
        openCampaigns(R.id.buttonPromoCodeCampaigns)
        waitForItems(2)
        list().getChildAt(0).findViewById<View>(R.id.buttonActivate)!!.performClick()
        app.idle()
        assertEquals("Введите промокод", list().getChildAt(0).findViewById<TextInputLayout>(R.id.inputLayoutPromoCode)!!.error.toString())
        assertEquals(null, dialog())
    }

    @Test
    fun receiptOlderThanTheCampaignAllowsIsRefused() {
        openScanner()
        // The campaign takes receipts of its last 3 days.
        scan(receiptQr(number = 8, hoursAgo = 4 * 24))
        assertTrue(app.waitUntil { qrDialog()?.dialog?.isShowing == true })
        assertEquals("Не удалось зарегистрировать чек", qrDialog()!!.requireDialog().findViewById<TextView>(R.id.text_view_message)!!.text.toString())
        assertEquals(emptyList<Any>(), runBlocking { GlobalContext.get().get<ReceiptApi>().getReceipts() })
    }

    @Test
    fun manualFormMarksEveryMissingField() {
        openManualEntry()
        type(R.id.editTextFiscalDrive, "9999078900012345")
        app.idle(600)
        view<View>(R.id.buttonSend).performClick()
        app.idle()
        val errors = listOf(R.id.inputLayoutDate, R.id.inputLayoutAmount, R.id.inputLayoutFiscalDrive, R.id.inputLayoutFiscalDocument, R.id.inputLayoutFiscalSign)
            .map { view<TextInputLayout>(it).error?.toString() }
        assertEquals(listOf("Заполните поле", "Заполните поле", null, "Заполните поле", "Заполните поле"), errors)
        assertEquals(emptyList<Any>(), runBlocking { GlobalContext.get().get<ReceiptApi>().getReceipts() })
    }
}
