/*
 * Drives the campaign, promo-code and receipt flows end to end under Robolectric. Each test signs
 * a user in through the AppHarness rule, launches the main activity and moves by tapping real
 * views. It then checks both the shown texts and what the server holds, read through the
 * Koin-bound CategoriesApi and ReceiptApi. The helpers build on one another: openCampaigns reaches
 * the campaign list, openQrCampaign the details, openScanner the scanner and openManualEntry the
 * manual form, so each needs the one before it to succeed. Views are looked up afresh through
 * screen() after every navigation rather than kept across it.
 */
package ru.evsarix.evsarix.campaigns

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.MapLatLng
import app.core.ReceiptApi
import app.core.SessionRepository
import app.core.getItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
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
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.cart.shownTexts
import ru.evsarix.evsarix.library.map.EvsarixMapView
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.ui.webview.WebViewActivity

/**
 * The campaign and receipt jobs, each from the program's start: a signed-in user,
 * MainActivity launched, the campaigns item of the bottom navigation and the sheet's buttons tapped.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CampaignJobsTest {
    /**
     * JUnit builds a new test class instance for every test, so each test has its own harness.
     * Every helper reaches the activity, the server, taps and waits through it.
     */
    @get:Rule
    val app = AppHarness()

    /**
     * The Koin global context is read on every access, so the test gets whatever binding is loaded
     * at that moment.
     */
    private val api get() = GlobalContext.get().get<CategoriesApi>()
    /**
     * Each read calls the server again and blocks the test thread until the list comes back. Tests
     * compare the list with the QR strings they sent, or expect it to be empty.
     */
    private val receipts get() = runBlocking { GlobalContext.get().get<ReceiptApi>().getReceipts() }

    /** A fiscal receipt QR string of [hoursAgo] hours ago. */
    private fun receiptQr(number: Int, amount: String = "350.00", hoursAgo: Int = 1): String {
        // Takes the current time minus hoursAgo hours, formatted to the minute. The Long literal
        // keeps hoursAgo * 3_600_000 in Long arithmetic. With the default the time is one hour
        // back; with 4 * 24 it is 96 hours back.
        val time = SimpleDateFormat("yyyyMMdd'T'HHmm", Locale.US).format(Date(System.currentTimeMillis() - hoursAgo * 3_600_000L))
        // The fields match the manual form's result checked below: s is the amount, fn the fiscal
        // drive, i the fiscal document and fp the fiscal sign. The number argument becomes i,
        // which tells receipts apart.
        return "t=$time&s=$amount&fn=9999078900012345&i=$number&fp=1234567890&n=1"
    }

    /**
     * The nav host's primary navigation fragment is the destination now shown. The !! calls fail
     * the test at once if the activity, host or fragment is absent.
     */
    private fun screen(): Fragment =
        app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Throws if the screen has no view yet or no view with this id. Where a screen may still be
     * loading, callers wait with a null-safe lookup before calling this.
     */
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById<T>(id)!!

    private fun tap(id: Int) = app.tap(view(id))

    /**
     * Reads the activity's main toolbar. The manual receipt form has its own toolbar, which is
     * read through view instead.
     */
    private fun toolbarTitle(): String = app.activity!!.get().findViewById<Toolbar>(R.id.mainToolbar)!!.title.toString()

    /**
     * item is a bottom navigation menu id; the tap goes to that item's own view.
     */
    private fun tapNavigation(item: Int) =
        app.tap(app.activity!!.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getItemView(item))

    /** Signs a user in, launches the app and opens a campaign list from the campaigns bottom sheet. */
    private fun openCampaigns(button: Int) {
        app.signIn()
        val activity = app.launch()
        // Every caller starts from home. The campaigns item opens a sheet on the activity instead
        // of a new destination, so the sheet is looked up there.
        assertTrue(app.waitForDestination(R.id.home))
        tapNavigation(R.id.campaigns)
        val sheet = activity.findViewById<View>(R.id.layoutBottomSheet)!!
        // getGlobalVisibleRect returns true only once some part of the sheet is on screen, so this
        // waits for the sheet to open.
        assertTrue(app.waitUntil { sheet.getGlobalVisibleRect(Rect()) })
        // Exactly the sheet's title, subtitle and two button labels, in this order, and nothing
        // else.
        assertEquals(listOf("Акции", "Бонусы за промокоды партнёров и за чеки из магазинов", "Промокоды", "Чеки"), sheet.shownTexts())
        // Its last button shows above the bottom navigation, which is drawn over the sheet.
        val bottom = activity.findViewById<View>(R.id.buttonQrCodeCampaigns)!!.let { IntArray(2).apply(it::getLocationOnScreen)[1] + it.height }
        // Compares y coordinates on screen. The bottom edge (top plus height) of the last button
        // must not be below the top of the bottom navigation; touching edges pass.
        assertTrue(bottom <= IntArray(2).apply(activity.findViewById<View>(R.id.bottomNavigation)!!::getLocationOnScreen)[1])
        // button is buttonPromoCodeCampaigns or buttonQrCodeCampaigns; both lead to campaign_list.
        app.tap(activity.findViewById(button)!!)
        assertTrue(app.waitForDestination(R.id.campaign_list))
    }

    private fun list(): RecyclerView = view(R.id.recyclerViewCampaigns)

    /**
     * Waits for at least count adapter items and at least count laid-out children, because callers
     * read rows with getChildAt right afterwards. The test uses "at least", so extra rows do not
     * fail it.
     */
    private fun waitForItems(count: Int) = assertTrue(app.waitUntil { (list().adapter?.itemCount ?: 0) >= count && list().childCount >= count })

    /**
     * Null while no fragment has this tag in the current screen's child manager. Tests use this
     * both to wait for the dialog and to check that none opened.
     */
    private fun dialog(): AlertDialog? =
        (screen().childFragmentManager.findFragmentByTag("PromoCodeDialogFragment") as DialogFragment?)?.dialog as AlertDialog?

    /** Types [code] into the code field of the screen or of the list's first row and taps "Активировать". */
    private fun activate(code: String, field: View = screen().requireView()) {
        // field defaults to the whole screen, as on the promo-code screen. The first row of the
        // campaign list holds its own field and button with the same ids, so that row can be
        // passed instead.
        field.findViewById<EditText>(R.id.editTextPromoCode)!!.setText(code)
        app.tap(field.findViewById(R.id.buttonActivate)!!)
    }

    @Test
    fun promoCodeCampaignListActivatesACode() {
        // In the promo-code list, row 0 is the code entry and row 1 the server's campaign, hence
        // the wait for two items.
        openCampaigns(R.id.buttonPromoCodeCampaigns)
        // The code field, then the server's one promo-code campaign.
        waitForItems(2)
        assertEquals("Акции с промокодами", toolbarTitle())
        assertEquals(listOf("Есть промокод?", "Введите промокод, и бонусы поступят на ваш счёт", "Активировать"), list().getChildAt(0).shownTexts())
        assertEquals("Промокоды партнёров", list().getChildAt(1).findViewById<TextView>(R.id.textViewCampaignTitle)!!.text.toString())
        // The code is typed in lower case, while the expected dialog names WELCOME500, so the test
        // requires the code to be shown in upper case.
        activate("welcome500", list().getChildAt(0))
        assertTrue(app.waitUntil { dialog()?.isShowing == true })
        // The code's value and the new balance; no gold line for a user without gold status.
        assertEquals(
            listOf("Вам начислено 500 бонусов", "Промокод WELCOME500 активирован: 500 бонусов", "Ваш баланс", "500 ₽", "Бонусами можно оплатить часть следующего заказа"),
            dialog()!!.window!!.decorView.findViewById<View>(R.id.rootLayout)!!.shownTexts()
        )
        // The server's transactions must add up to exactly the 500 shown.
        assertEquals(500, runBlocking { api.getBalanceTransactions() }.sumOf { it.value })
    }

    @Test
    fun receiptsHistoryShowsTheSubmittedReceipts() {
        app.signIn()
        app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        tapNavigation(R.id.profile)
        assertTrue(app.waitForDestination(R.id.profile))
        // A new user's history is empty.
        assertTrue(app.waitUntil { screen().view?.findViewById<View>(R.id.button_profile_receipts)?.isShown == true })
        tap(R.id.button_profile_receipts)
        assertTrue(app.waitForDestination(R.id.receipts))
        assertEquals("Мои чеки", toolbarTitle())
        val list = view<RecyclerView>(R.id.recyclerViewReceipts)
        // buttonAction appears once the empty-state row is bound.
        assertTrue(app.waitUntil { list.findViewById<View>(R.id.buttonAction) != null })
        assertEquals(listOf("У вас пока нет чеков", "За покупками"), list.shownTexts())
        // A receipt the user submitted (the stub server records it from fp and number), not valued yet.
        runBlocking { GlobalContext.get().get<ReceiptApi>().submitReceipt(receiptQr(number = 42), 1) }
        app.activity!!.get().onBackPressed()
        assertTrue(app.waitForDestination(R.id.profile))
        tap(R.id.button_profile_receipts)
        assertTrue(app.waitForDestination(R.id.receipts))
        assertTrue(app.waitUntil { view<RecyclerView>(R.id.recyclerViewReceipts).findViewById<View>(R.id.textViewNumber) != null })
        // The expected row is today's date as dd.MM.yyyy, the number after a № sign, and the
        // not-yet-checked status.
        val date = SimpleDateFormat("dd.MM.yyyy", Locale.US).format(Date())
        assertEquals(listOf(date, "№ 42", "На проверке"), view<RecyclerView>(R.id.recyclerViewReceipts).shownTexts())
        app.screenshot("receipts-history")
    }

    /** Opens the QR-code campaigns and the server's one campaign. */
    private fun openQrCampaign() {
        openCampaigns(R.id.buttonQrCodeCampaigns)
        // The QR-code list has no code entry row, so its one campaign is child 0.
        waitForItems(1)
        app.tap(list().getChildAt(0))
        assertTrue(app.waitForDestination(R.id.campaign_details))
        // Later steps tap buttonAction, so the test waits until the details have bound it.
        assertTrue(app.waitUntil { screen().view?.findViewById<View>(R.id.buttonAction) != null })
    }

    @Test
    fun campaignDetailsOpenShopsAndShare() {
        openQrCampaign()
        // Row 0 of the details list is the header: title, from and to dates, description, shops
        // label and city.
        val details = view<RecyclerView>(R.id.recyclerViewCampaign)
        assertEquals(
            listOf("Чеки за бонусы", "с 01.01.2024", "по 31.12.2035", "Сканируйте чеки партнёров и получайте бонусы", "Магазины-участники", "Москва"),
            details.getChildAt(0).shownTexts()
        )
        assertEquals("Сканировать чек", details.findViewById<TextView>(R.id.textViewAction)!!.text.toString())
        app.screenshot("campaign-details")
        // The shops open the campaign's location link in the in-app web view.
        app.tap(details.findViewById(R.id.buttonShops)!!)
        // Robolectric records started intents without launching them; nextStartedActivity takes
        // the latest one. It is read right after the tap that starts it.
        val web = shadowOf(app.activity!!.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The link is the stub server's base url followed by campaigns/qr-1/points.
        assertEquals(app.server.url + "campaigns/qr-1/points", web.getStringExtra("url"))
        // The page that the web view loads lists the campaign's shops; its arrow goes back to the campaign.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        // Robolectric's WebView loads nothing, so the test fetches the last loaded url itself with
        // OkHttp. The assertion message carries the whole page.
        val html = OkHttpClient().newCall(Request.Builder().url(shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl).build())
            .execute().use { assertEquals(200, it.code); it.body!!.string() }
        assertTrue(html, html.contains("<li>Продукты «Утро»: Москва, ул. Мясницкая, 5</li><li>Аптека «Утро»: Москва, пр-кт Мира, 12</li>"))
        // The up arrow must finish the web activity, leaving the main activity on
        // campaign_details.
        app.tapUpArrow(page)
        assertTrue(page.isFinishing)
        assertTrue(app.waitForDestination(R.id.campaign_details))
        // Share sends the campaign's name, description and link.
        app.tap(app.activity!!.get().findViewById(R.id.menu_share)!!)
        // The chooser's EXTRA_INTENT holds the send intent. Its text must start with the name, a
        // newline and the start of the description, and end with the campaign link.
        val chooser = shadowOf(app.activity!!.get()).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Чеки за бонусы\nСканируйте чеки") && text.endsWith("campaigns/qr-1"))
    }

    /** From the QR-code campaign's details to the scanner (camera permission granted). */
    private fun openScanner() {
        // Granted before the scanner opens, since the scanner destination is expected straight
        // after the tap with no permission prompt handled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openQrCampaign()
        // The action is a ViewGroup; its first child takes the tap.
        app.tap(view<RecyclerView>(R.id.recyclerViewCampaign).findViewById<ViewGroup>(R.id.buttonAction)!!.getChildAt(0))
        assertTrue(app.waitForDestination(R.id.scanner))
        // buttonManualEnter being shown marks the scanner screen as laid out.
        assertTrue(app.waitUntil { screen().view?.findViewById<View>(R.id.buttonManualEnter)?.isShown == true })
    }

    /** Delivers [text] as the barcode view's decoder thread does: a decode_succeeded message to its result handler. */
    private fun scan(text: String) {
        val barcodeView = view<DecoratedBarcodeView>(R.id.barcodeView).barcodeView
        // Reads BarcodeView's private resultHandler field by reflection. If the library renames
        // that field, this throws NoSuchFieldException.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(barcodeView) as Handler
        // The result holds only the text and the QR format: no raw bytes, points or source image.
        val result = BarcodeResult(Result(text, null, emptyArray(), BarcodeFormat.QR_CODE), null)
        // sendToTarget queues the message on the handler's looper, so the app's callback runs when
        // that looper runs, as for a real decode.
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget()
    }

    /**
     * Receipt results use this tag. Text that the scanner treats as a promo code uses the
     * promo-code dialog instead.
     */
    private fun qrDialog(): AlertDialog? =
        (screen().childFragmentManager.findFragmentByTag("QrCodeDialogFragment") as DialogFragment?)?.dialog as AlertDialog?

    private fun qrDialogTexts(): List<String> = qrDialog()!!.window!!.decorView.findViewById<View>(R.id.container)!!.shownTexts()

    @Test
    fun scannedReceiptIsRegistered() {
        openScanner()
        // 1890.50 is expected to show as 1 890,50: a narrow no-break space groups the thousands
        // and a comma separates the fraction.
        val qr = receiptQr(number = 7, amount = "1890.50")
        scan(qr)
        assertTrue(app.waitUntil { qrDialog()?.isShowing == true })
        assertEquals(listOf("Спасибо!", "Чек на сумму 1\u202f890,50 зарегистрирован", "Бонусы начислим после проверки чека"), qrDialogTexts())
        // The server must hold exactly one receipt, and it must be the scanned string unchanged.
        assertEquals(listOf(qr), receipts.map { it.qrString })
    }

    /** Scanned text that is no fiscal receipt is activated as a promo code; continuing goes back to the campaign. */
    @Test
    fun scannedPromoCodeIsActivated() {
        openScanner()
        // This text is no receipt QR string, so it goes to promo-code activation and no receipt is
        // stored.
        scan("WINTER300")
        assertTrue(app.waitUntil { dialog()?.isShowing == true })
        assertEquals(
            listOf("Вам начислено 300 бонусов", "Промокод WINTER300 активирован: 300 бонусов", "Бонусами можно оплатить часть следующего заказа"),
            dialog()!!.window!!.decorView.findViewById<View>(R.id.rootLayout)!!.shownTexts()
        )
        assertEquals(300, runBlocking { api.getUser() }.balance)
        assertEquals(emptyList<Any>(), receipts)
        // Confirming leads back to campaign_details, not to the scanner.
        app.tap(dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(app.waitForDestination(R.id.campaign_details))
    }

    /** From the scanner to the manual receipt form. */
    private fun openManualEntry() {
        openScanner()
        tap(R.id.buttonManualEnter)
        assertTrue(app.waitForDestination(R.id.qr_code_manual_enter))
        // buttonSend being shown marks the form as ready.
        assertTrue(app.waitUntil { screen().view?.findViewById<View>(R.id.buttonSend)?.isShown == true })
        assertEquals("Ввод чека", view<Toolbar>(R.id.toolbar).title.toString())
    }

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** Picks today, [hour]:00 in the form's date and time pickers. */
    private fun pickDate(hour: Int) {
        // Tapping the date field opens a DatePickerDialog, and confirming it opens a
        // TimePickerDialog. Each is taken as the latest dialog shown, in that order.
        tap(R.id.editTextDate)
        val today = Calendar.getInstance()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Calendar months are zero-based, as updateDate expects, so the month passes through
            // unchanged.
            updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
            app.tap(getButton(DialogInterface.BUTTON_POSITIVE))
        }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // Minutes are always 0. At hour 14 the form's t value ends in T140000.
            updateTime(hour, 0)
            app.tap(getButton(DialogInterface.BUTTON_POSITIVE))
        }
    }

    /**
     * Errors in the form's field order: date, amount, fiscal drive, fiscal document, fiscal sign.
     * A field with no error gives null.
     */
    private fun fieldErrors() = listOf(R.id.inputLayoutDate, R.id.inputLayoutAmount, R.id.inputLayoutFiscalDrive, R.id.inputLayoutFiscalDocument, R.id.inputLayoutFiscalSign)
        .map { view<TextInputLayout>(it).error?.toString() }

    @Test
    fun manuallyEnteredReceiptIsRegistered() {
        openManualEntry()
        // Picks the current hour, so the chosen time is not later than now. "%02d" below turns 9
        // into 09.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        pickDate(hour)
        type(R.id.editTextAmount, "350.00")
        type(R.id.editTextFiscalDrive, "9999078900012345")
        type(R.id.editTextFiscalDocument, "15")
        type(R.id.editTextFiscalSign, "1234567890")
        tap(R.id.buttonSend)
        assertTrue(app.waitUntil { qrDialog()?.isShowing == true })
        // The amount 350.00 is expected to show as 350, without the zero fraction.
        assertEquals(listOf("Спасибо!", "Чек на сумму 350 зарегистрирован", "Бонусы начислим после проверки чека"), qrDialogTexts())
        val date = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // The form writes the time with seconds (HHmmss), while receiptQr writes HHmm. The other
        // fields are exactly what was typed.
        assertEquals(listOf("t=${date}T${"%02d".format(hour)}0000&s=350.00&fn=9999078900012345&i=15&fp=1234567890&n=1"), receipts.map { it.qrString })
        // Continuing goes back past the scanner to the campaign.
        app.tap(qrDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(app.waitForDestination(R.id.campaign_details))
    }

    @Test
    fun campaignPointsStandOnTheMap() {
        // HMS Core on the device: the map is the Huawei one (the stand-in), whose markers can be read.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = HuaweiApiAvailability.SERVICES_PACKAGE })
        // Location allowed, the device on Red Square.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // override = true replaces the SessionRepository binding. Its getLocation returns 55.7539,
        // 37.6208, the point the camera must reach at the end.
        loadKoinModules(module(override = true) { factory<SessionRepository> { object : SessionRepository { override suspend fun getLocation() = MapLatLng(55.7539, 37.6208) } } })
        openCampaigns(R.id.buttonPromoCodeCampaigns)
        waitForItems(2)
        // Row 1 of the promo-code list is the campaign; its details show two addresses.
        app.tap(list().getChildAt(1))
        assertTrue(app.waitForDestination(R.id.campaign_details))
        assertTrue(app.waitUntil { screen().view?.findViewById<View>(R.id.buttonShops) != null })
        assertEquals("Адреса на карте: 2", view<TextView>(R.id.textViewShops).text.toString())
        tap(R.id.buttonShops)
        assertTrue(app.waitForDestination(R.id.campaign_points_map))
        var map: HuaweiMap? = null
        (view<EvsarixMapView>(R.id.mapView).getChildAt(0) as MapView).getMapAsync { map = it }
        // The wait needs both the map and its two markers.
        assertTrue(app.waitUntil { map != null && map!!.addedMarkers.size == 2 })
        val markers = map!!.addedMarkers
        // Latitudes are sorted, so the order in which markers were added does not matter.
        assertEquals(listOf(55.752, 55.7576), markers.map { it.position!!.latitude }.sorted())
        assertEquals("Выберите адрес на карте", view<TextView>(R.id.tvAddress).text.toString())
        // A tapped point shows its address in the sheet.
        assertTrue(map!!.performMarkerClick(markers.first { it.position!!.latitude == 55.7576 }))
        assertTrue(app.waitUntil { view<TextView>(R.id.tvAddress).let { it.isShown && it.text.toString() == "ул. Тверская, 1" } })
        app.screenshot("campaign-points-map")
        // The my-location button is a button of its own size, not a bar across the map; a tap moves the camera to the device.
        assertTrue(view<View>(R.id.btnMapLocation).width < view<View>(R.id.mapView).width / 4)
        tap(R.id.btnMapLocation)
        // Exact double equality: the camera target must be the very coordinates the overriding
        // getLocation returns.
        assertTrue(app.waitUntil { map!!.cameraPosition.target.let { it.latitude == 55.7539 && it.longitude == 37.6208 } })
    }

    // ---- rules and error paths -----------------------------------------------------------------------

    @Test
    fun unknownAndBlankPromoCodesAreRefused() {
        openCampaigns(R.id.buttonPromoCodeCampaigns)
        waitForItems(2)
        // A blank code is not sent.
        activate("", list().getChildAt(0))
        assertEquals("Введите промокод", list().getChildAt(0).findViewById<TextInputLayout>(R.id.inputLayoutPromoCode)!!.error.toString())
        assertEquals(null, dialog())
        // An unknown code gets a dialog holding only the invalid-code text.
        activate("NOSUCHCODE", list().getChildAt(0))
        assertTrue(app.waitUntil { dialog()?.isShowing == true })
        assertEquals(listOf(screen().getString(R.string.promo_code_invalid_code_text)), dialog()!!.window!!.decorView.findViewById<View>(R.id.container)!!.shownTexts())
        // Neither attempt recorded a transaction on the server.
        assertEquals(emptyList<Any>(), runBlocking { api.getBalanceTransactions() })
    }

    /** The promo-code screen (the promo-code campaign's action): its texts before a code is typed, a code used twice. */
    @Test
    fun promoCodeUsedTwiceIsRefusedAsSuch() {
        openCampaigns(R.id.buttonPromoCodeCampaigns)
        waitForItems(2)
        // Row 1 is the promo-code campaign; its action leads to the promo_code destination.
        app.tap(list().getChildAt(1))
        assertTrue(app.waitForDestination(R.id.campaign_details))
        assertTrue(app.waitUntil { screen().view?.findViewById<View>(R.id.buttonAction) != null })
        app.tap(view<RecyclerView>(R.id.recyclerViewCampaign).findViewById<ViewGroup>(R.id.buttonAction)!!.getChildAt(0))
        assertTrue(app.waitForDestination(R.id.promo_code))
        assertEquals("Промокод", toolbarTitle())
        assertEquals(
            listOf("Введите промокод, и бонусы поступят на ваш счёт", "Активировать", "Код не подошёл? Напишите в поддержку"),
            screen().requireView().shownTexts()
        )
        activate("WINTER300")
        assertTrue(app.waitUntil { dialog()?.isShowing == true })
        // The code has no promotion label: its success text is the title; the balance is the server's.
        assertEquals(
            listOf("Вам начислено 300 бонусов", "Промокод WINTER300 активирован: 300 бонусов", "Ваш баланс", "300 ₽", "Бонусами можно оплатить часть следующего заказа"),
            dialog()!!.window!!.decorView.findViewById<View>(R.id.rootLayout)!!.shownTexts()
        )
        app.tap(dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        // Waits until the fragment is removed, so the next dialog() finds the new result and not
        // the closed one.
        assertTrue(app.waitUntil { dialog() == null })
        activate("WINTER300")
        assertTrue(app.waitUntil { dialog()?.isShowing == true })
        assertEquals(listOf("Этот промокод уже активирован"), dialog()!!.window!!.decorView.findViewById<View>(R.id.container)!!.shownTexts())
        // The balance stays at 300, so the second use credited nothing.
        assertEquals(300, runBlocking { api.getUser() }.balance)
    }

    @Test
    fun receiptOlderThanTheCampaignAllowsIsRefused() {
        openScanner()
        // The campaign takes receipts of its last 3 days.
        scan(receiptQr(number = 8, hoursAgo = 4 * 24))
        assertTrue(app.waitUntil { qrDialog()?.isShowing == true })
        // A refused receipt shows a single failure line.
        assertEquals(listOf("Не удалось зарегистрировать чек"), qrDialogTexts())
        // Nothing is stored for a refused receipt.
        assertEquals(emptyList<Any>(), receipts)
    }

    @Test
    fun manualFormMarksEveryMissingFieldUntilFilled() {
        openManualEntry()
        // Only the fiscal drive is filled, so only the third error is null.
        type(R.id.editTextFiscalDrive, "9999078900012345")
        tap(R.id.buttonSend)
        // Tapping send sets the errors at once and sends nothing.
        assertEquals(listOf("Заполните поле", "Заполните поле", null, "Заполните поле", "Заполните поле"), fieldErrors())
        assertEquals(emptyList<Any>(), receipts)
        // Once filled, the errors go and the receipt is sent.
        pickDate(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
        type(R.id.editTextAmount, "120.00")
        type(R.id.editTextFiscalDocument, "16")
        type(R.id.editTextFiscalSign, "1234567890")
        tap(R.id.buttonSend)
        // Checked right after the tap, before waiting for the dialog: the send tap clears every
        // error.
        assertEquals(listOf<String?>(null, null, null, null, null), fieldErrors())
        assertTrue(app.waitUntil { qrDialog()?.isShowing == true })
        // Exactly one receipt is stored once the form is valid.
        assertEquals(1, receipts.size)
    }
}
