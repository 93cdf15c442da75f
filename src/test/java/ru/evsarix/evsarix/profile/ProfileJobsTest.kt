package ru.evsarix.evsarix.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.ContextRepository
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.evsarix.model.User
import ru.evsarix.evsarix.network.evsarix.model.UserDetails
import ru.evsarix.evsarix.network.evsarix.model.UserUpdateRequest
import ru.evsarix.evsarix.network.evsarix.model.auth.UserAuthenticationRequest
import ru.evsarix.evsarix.network.evsarix.model.promo_code.PromoCodeActivationRequest
import ru.evsarix.evsarix.start.AppHarness

/**
 * The profile jobs (J31–J33, J35–J37), each from the program's start: a signed-in user, MainActivity
 * launched, the profile tab and its buttons clicked.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @get:Rule
    val app = AppHarness()

    private val api get() = GlobalContext.get().get<CategoriesApi>()
    private val preferences get() = GlobalContext.get().get<ContextRepository>()

    /** Signs a new user in, gives them a name and a promo-code bonus on the server, opens the profile tab. */
    private fun openProfile(password: String = "secret123"): User {
        val email = "anna${System.nanoTime()}@mail.example"
        app.signIn(app.createUser(email, password))
        runBlocking {
            api.updateUser(UserUpdateRequest(UserDetails(firstName = "Анна", lastName = "Петрова")))
            api.activatePromoCode(PromoCodeActivationRequest("WELCOME500"))
        }
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        activity.findViewById<View>(R.id.profile)!!.performClick()
        assertTrue(app.waitForDestination(R.id.profile))
        return runBlocking { api.getUser() }
    }

    private fun screen(): Fragment =
        app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> view(id: Int): T = screen().requireView().findViewById<T>(id)!!

    private fun subtitle(buttonId: Int): String =
        view<View>(buttonId).findViewById<TextView>(R.id.textViewSubtitle)!!.text.toString()

    /** Clicks [id]; the clock first moves past the app's 500 ms double-tap guard (SafeClickListener). */
    private fun click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view<View>(id).performClick()
    }

    private fun back() {
        app.activity!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitForDestination(R.id.profile))
    }

    @Test
    fun j31_profileShowsTheUserAndEachButtonOpensItsScreen() {
        val user = openProfile()
        assertTrue(app.waitUntil { subtitle(R.id.button_profile_account) == "500 ₽" })
        assertEquals("Анна Петрова", view<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title)
        assertEquals(user.email, view<TextView>(R.id.text_view_email).text.toString())
        val days = screen().resources.getQuantityString(R.plurals.common_days, 0, 0)
        assertEquals(days, subtitle(R.id.button_profile_gold_status))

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
        for ((button, destination) in buttons) {
            view<View>(button).performClick()
            assertTrue("button ${screen().resources.getResourceEntryName(button)}", app.waitForDestination(destination))
            back()
        }
        click(R.id.button_about)
        app.idle()
        val page = shadowOf(app.activity!!.get()).nextStartedActivity
        assertTrue(page.getStringExtra("url")!!.endsWith("pages/about"))
    }

    @Test
    fun j32_logOutLeadsToLogInAndTheNextStartToo() {
        openProfile()
        click(R.id.button_log_out)
        assertTrue(app.waitForDestination(R.id.login))
        assertNull(preferences.evsarixToken)
        assertNull(preferences.user)
        assertTrue(!preferences.isLoggedIn)

        app.activity!!.pause().stop().destroy()
        app.launch()
        assertTrue(app.waitForDestination(R.id.login))
    }

    @Test
    fun j33_rateAndSocialButtonsFireTheirIntents() {
        // The test device has no Play Store: its review service can't be bound.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        openProfile()
        val activity = app.activity!!.get()
        click(R.id.buttonRateUs)
        assertTrue(app.waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=" + activity.packageName, rate.dataString)

        click(R.id.image_view_vk)
        app.idle()
        val vk = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, vk.action)
        assertEquals("vk.com", vk.data!!.host)
    }

    @Test
    fun j35_editedDetailsAreSavedOnTheServer() {
        openProfile()
        click(R.id.button_profile_details)
        assertTrue(app.waitForDestination(R.id.user_details))
        assertTrue(app.waitUntil { view<TextInputEditText>(R.id.editTextFirstName).text.toString() == "Анна" })
        app.idle(1500) // the screen shows the stored user at once and again when the server answers
        view<TextInputEditText>(R.id.editTextFirstName).setText("Мария")
        view<TextInputEditText>(R.id.editTextPhoneNumber).setText("+79161234567")
        click(R.id.gender_female)
        click(R.id.buttonSave)
        assertTrue(app.waitUntil { runBlocking { api.getUser() }.firstName == "Мария" })
        val saved = runBlocking { api.getUser() }
        assertEquals("female", saved.gender)
        assertEquals("+79161234567", saved.phoneNumber.orEmpty().filter { it == '+' || it.isDigit() })
    }

    @Test
    fun j36_passwordChangesWithTheCurrentOneAndAWrongOneIsMarked() {
        val user = openProfile(password = "secret123")
        click(R.id.button_password)
        assertTrue(app.waitForDestination(R.id.password_change))

        view<TextInputEditText>(R.id.edit_text_old_password).setText("wrong123")
        view<TextInputEditText>(R.id.edit_text_new_password).setText("newsecret1")
        view<TextInputEditText>(R.id.edit_text_new_password2).setText("newsecret1")
        click(R.id.button_save)
        val wrong = screen().getString(R.string.password_change_error_old)
        assertTrue(app.waitUntil { view<TextInputLayout>(R.id.input_layout_current_password).error == wrong })

        view<TextInputEditText>(R.id.edit_text_old_password).setText("secret123")
        click(R.id.button_save)
        assertTrue(app.waitForDestination(R.id.profile))
        val login = runCatching { runBlocking { api.authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User(user.email, "newsecret1"))) } }
        assertTrue(login.isSuccess)
        val old = runCatching { runBlocking { api.authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User(user.email, "secret123"))) } }
        assertTrue(old.isFailure)
    }

    @Test
    fun j37_balanceShowsTheBalanceAndTransactions() {
        openProfile()
        click(R.id.button_profile_account)
        assertTrue(app.waitForDestination(R.id.account))
        assertTrue(app.waitUntil { (view<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) == 2 })
        assertTrue(view<CollapsingToolbarLayout>(R.id.collapsingToolbar).title.toString().startsWith("500"))
    }
}
