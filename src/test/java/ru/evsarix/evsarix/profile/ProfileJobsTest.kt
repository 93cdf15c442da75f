/*
 * Creates and signs in a new user, sets their name and promo codes through CategoriesApi, and
 * opens the profile tab through AppHarness. Each test then taps profile buttons and checks
 * screens, started intents, toasts and server state. openProfile must run first in every test,
 * since subtitle, back and the app.view lookups all read the current screen. After an action, the
 * server is read again through the same API to show that the change reached it. Koin's
 * ContextRepository gives the stored token and user.
 */
package ru.evsarix.evsarix.profile

import android.content.Intent
import android.graphics.Color
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.BuildInfo
import app.core.CategoriesApi
import app.core.ContextRepository
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.evsarix.model.User
import ru.evsarix.evsarix.network.evsarix.model.UserDetails
import ru.evsarix.evsarix.network.evsarix.model.UserUpdateRequest
import ru.evsarix.evsarix.network.evsarix.model.auth.UserAuthenticationRequest
import ru.evsarix.evsarix.network.evsarix.model.promo_code.PromoCodeActivationRequest
import ru.evsarix.evsarix.cart.descendants
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.view.TextIndicatorButton

/**
 * The profile jobs, each from the program's start: a signed-in user, MainActivity
 * launched, the profile tab and its buttons tapped.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * A new harness for each test method.
     */
    @get:Rule
    val app = AppHarness()

    private val api get() = GlobalContext.get().get<CategoriesApi>()
    /**
     * Both are getters, so they read Koin on each use.
     */
    private val preferences get() = GlobalContext.get().get<ContextRepository>()

    /** Signs a new user in, gives them a name and the promo codes [codes] on the server, opens the profile tab. */
    private fun openProfile(password: String = "secret123", codes: List<String> = listOf("WELCOME500")): User {
        // System.nanoTime makes each email unique, so every call creates a new user.
        app.signIn(app.createUser("anna${System.nanoTime()}@mail.example", password))
        runBlocking {
            api.updateUser(UserUpdateRequest(UserDetails(firstName = "Анна", lastName = "Петрова")))
            // Each code is activated on the server. WELCOME500 alone gives the 500 ₽ balance the
            // tests expect, and adding WINTER300 brings it to 800 ₽.
            codes.forEach { api.activatePromoCode(PromoCodeActivationRequest(it)) }
        }
        app.openProfile()
        // The user is read back after the update, so it carries the name just set.
        return runBlocking { api.getUser() }
    }

    /**
     * The subtitle is looked up inside the given button, since every profile button has its own
     * textViewSubtitle.
     */
    private fun subtitle(buttonId: Int): TextView = app.view<View>(buttonId).findViewById(R.id.textViewSubtitle)!!

    /**
     * Back from any profile screen must return to the profile; the test fails otherwise.
     */
    private fun back() {
        app.activity!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitForDestination(R.id.profile))
    }

    @Test
    fun profileShowsTheUserAndEachButtonOpensItsScreen() {
        val user = openProfile()
        // The balance appears once the server answers, hence the wait.
        assertTrue(app.waitUntil { subtitle(R.id.button_profile_account).text.toString() == "500 ₽" })
        // The balance subtitle is coloured, not white.
        assertNotEquals(Color.WHITE, subtitle(R.id.button_profile_account).currentTextColor)
        assertEquals("Анна Петрова", app.view<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title)
        assertEquals(user.email, app.view<TextView>(R.id.text_view_email).text.toString())
        // Gold status with zero days uses the plural form for 0.
        val days = app.screen().resources.getQuantityString(R.plurals.common_days, 0, 0)
        assertEquals(days, subtitle(R.id.button_profile_gold_status).text.toString())
        // The account's items come first, the info pages after them, log-out last.
        val content = app.view<View>(R.id.layout_content)
        // Sorted by top, so first and last are the topmost and bottommost of these buttons on
        // screen.
        val menu = content.descendants().filter { it is TextIndicatorButton || it.id == R.id.button_log_out }.sortedBy { it.top }
        assertEquals(listOf(R.id.button_profile_account, R.id.button_log_out), listOf(menu.first().id, menu.last().id))
        assertTrue(app.view<View>(R.id.button_about).top > app.view<View>(R.id.button_password).top)
        // The version line gives the build's date.
        assertTrue(System.currentTimeMillis() - BuildInfo.BUILD_TIME.time < 86_400_000L)
        val built = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(BuildInfo.BUILD_TIME)
        // The version line holds name 1.14.3, code 166, and the build date in dd.MM.yyyy form.
        assertEquals("Версия 1.14.3 (166) от $built", app.view<TextView>(R.id.text_view_version_code).text.toString())

        val buttons = mapOf(
            R.id.button_profile_account to R.id.account,
            R.id.button_profile_details to R.id.user_details,
            R.id.button_password to R.id.password_change,
            R.id.button_profile_gold_status to R.id.gold_status,
            R.id.button_profile_purchases to R.id.purchases,
            R.id.button_profile_receipts to R.id.receipts,
            R.id.button_profile_orders to R.id.orders,
            R.id.button_profile_favorites to R.id.favorites,
        )
        // Every button must reach its destination, and back must return to the profile before the
        // next button, so the order of the map does not matter.
        for ((button, destination) in buttons) {
            app.tap(button)
            // On failure, the message names the button by its resource entry name.
            assertTrue("button ${app.screen().resources.getResourceEntryName(button)}", app.waitForDestination(destination))
            back()
        }
        // About starts another activity instead of a destination; its url extra ends in
        // pages/about.
        app.tap(R.id.button_about)
        val page = shadowOf(app.activity!!.get()).nextStartedActivity
        assertTrue(page.getStringExtra("url")!!.endsWith("pages/about"))
    }

    @Test
    fun logOutLeadsToLogInAndTheNextStartToo() {
        openProfile()
        app.tap(R.id.button_log_out)
        assertTrue(app.waitForDestination(R.id.login))
        assertTrue(app.view<View>(R.id.buttonRestorePassword).isShown)
        // Log-out clears the stored token, the stored user and the logged-in flag.
        assertNull(preferences.evsarixToken)
        assertNull(preferences.user)
        assertTrue(!preferences.isLoggedIn)

        // A fresh launch after destroy must still land on log-in, which shows the cleared state
        // lasts.
        app.activity!!.pause().stop().destroy()
        app.launch()
        assertTrue(app.waitForDestination(R.id.login))
    }

    @Test
    fun rateAndSocialMarksOpenTheirPages() {
        // The test device has no Play Store: its review service can't be bound.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        openProfile()
        val activity = app.activity!!.get()
        val card = app.view<View>(R.id.card_rate)
        // The card's shown texts must be exactly these three, in this order.
        assertEquals(listOf("Нравится приложение?", activity.getString(R.string.profile_rate_description), "Оценить"), card.shownTexts())
        app.tap(R.id.buttonRateUs)
        assertTrue(app.waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Rating opens the market link for this app's package.
        assertEquals("market://details?id=" + activity.packageName, rate.dataString)

        val marks = mapOf(R.id.image_view_facebook to "www.facebook.com", R.id.image_view_vk to "vk.com",
            R.id.image_view_instagram to "www.instagram.com", R.id.image_view_ok to "ok.ru")
        // Each social mark must have an image and must start a VIEW intent whose host is the
        // listed site.
        for ((mark, host) in marks) {
            assertTrue(app.view<ImageView>(mark).drawable != null)
            app.tap(mark)
            val page = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals(host, page.data!!.host)
        }
    }

    @Test
    fun editedDetailsAreSavedOnTheServer() {
        openProfile()
        // Waiting for the balance first means the profile has its server data before the details
        // screen opens.
        assertTrue(app.waitUntil { subtitle(R.id.button_profile_account).text.toString() == "500 ₽" })
        // The screen shows the stored user at once and the server's when it answers: a stored user
        // without the last name tells the two apart, so the edits go in after the answer.
        preferences.user = preferences.user!!.copy(lastName = null)
        app.tap(R.id.button_profile_details)
        assertTrue(app.waitForDestination(R.id.user_details))
        // Petrova comes only from the server's answer, since the stored user has no last name.
        // Seeing it means the edits below won't be overwritten.
        assertTrue(app.waitUntil { app.view<TextInputEditText>(R.id.editTextLastName).text.toString() == "Петрова" })
        app.view<TextInputEditText>(R.id.editTextFirstName).setText("Мария")
        app.view<TextInputEditText>(R.id.editTextPhoneNumber).setText("+79161234567")
        // Female is chosen by tapping its radio button.
        app.tap(R.id.gender_female)
        app.tap(R.id.buttonSave)
        // The toast confirms the save; the server is then read back.
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == app.screen().getString(R.string.user_details_data_changed) })
        val saved = runBlocking { api.getUser() }
        assertEquals("Мария", saved.firstName)
        assertEquals("female", saved.gender)
        // Only '+' and digits are compared, so formatting that the server or the field adds to the
        // number is ignored.
        assertEquals("+79161234567", saved.phoneNumber.orEmpty().filter { it == '+' || it.isDigit() })
    }

    @Test
    fun passwordChangesWithTheCurrentOneAndAWrongOneIsMarked() {
        val user = openProfile(password = "secret123")
        app.tap(R.id.button_password)
        assertTrue(app.waitForDestination(R.id.password_change))
        val fields = listOf(R.id.edit_text_old_password, R.id.edit_text_new_password, R.id.edit_text_new_password2)
            .map { app.view<TextInputEditText>(it) }
        // Each field sits in its labelled layout and hides what is typed.
        assertSame(fields[0], app.view<TextInputLayout>(R.id.input_layout_current_password).editText)
        // All three fields hide what is typed.
        assertTrue(fields.all { it.transformationMethod is PasswordTransformationMethod })
        // The hint under the fields is the password-format string.
        assertEquals(app.screen().getString(R.string.error_password_format), app.view<TextView>(R.id.text_view).text.toString())

        // A wrong current password with matching new ones: the server refuses, and the
        // current-password field is marked.
        fields[0].setText("wrong123")
        fields[1].setText("newsecret1")
        fields[2].setText("newsecret1")
        app.tap(R.id.button_save)
        val wrong = app.screen().getString(R.string.password_change_error_old)
        assertTrue(app.waitUntil { app.view<TextInputLayout>(R.id.input_layout_current_password).error == wrong })

        // Only the current password is corrected; the new fields keep their text.
        fields[0].setText("secret123")
        app.tap(R.id.button_save)
        // Success returns to the profile and shows the "changed" toast.
        assertTrue(app.waitForDestination(R.id.profile))
        assertEquals(app.activity!!.get().getString(R.string.password_change_changed), ShadowToast.getTextOfLatestToast())
        // runCatching turns a refused authentication into a failure. The new password must work,
        // and the old one must not.
        val login = runCatching { runBlocking { api.authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User(user.email, "newsecret1"))) } }
        assertTrue(login.isSuccess)
        val old = runCatching { runBlocking { api.authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User(user.email, "secret123"))) } }
        assertTrue(old.isFailure)
    }

    @Test
    fun balanceShowsTheBalanceAndBothTransactions() {
        openProfile(codes = listOf("WELCOME500", "WINTER300"))
        app.tap(R.id.button_profile_account)
        assertTrue(app.waitForDestination(R.id.account))
        val list = app.view<RecyclerView>(R.id.recyclerView)
        // Three rows: the history title, then one row per activated code.
        assertTrue(app.waitUntil { list.childCount == 3 })
        // 500 + 300 gives 800 ₽ in the toolbar title.
        assertEquals("800 ₽", app.view<CollapsingToolbarLayout>(R.id.collapsingToolbar).title.toString())
        assertEquals(app.screen().getString(R.string.account_balance_title), app.view<TextView>(R.id.textViewTitle).text.toString())
        val rows = (0 until list.childCount).map { list.getChildAt(it).shownTexts() }
        assertEquals(listOf(app.screen().getString(R.string.account_balance_transaction_history_title)), rows[0])
        // Index 1 of each row is skipped, leaving the description and the amount. WINTER300,
        // activated last, comes first.
        assertEquals(listOf("Промокод WINTER300", "+ 300 ₽"), rows[1].filterIndexed { i, _ -> i != 1 })
        assertEquals(listOf("Приветственный бонус", "+ 500 ₽"), rows[2].filterIndexed { i, _ -> i != 1 })
    }
}
