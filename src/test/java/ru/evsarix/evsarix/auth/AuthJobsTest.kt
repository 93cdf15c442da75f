/*
 * Robolectric tests that drive `MainActivity` through the `AppHarness` rule. The small helpers
 * resolve the primary fragment inside `mainNavHost` on every call, so `view`, `tap`, `text`,
 * `type` and `error` always act on the screen currently shown, and the `!!` throws when an id is
 * absent. `toRegistration` and `toLogin` are shared paths that later tests build on. Server-side
 * setup goes through `app.createUser`, `asUser` and `signedInBefore`. `waitForDestination` and
 * `waitUntil` return booleans that each test asserts.
 */
package ru.evsarix.evsarix.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.ContextRepository
import app.core.FavoritesRepository
import app.core.getItemView
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import q.rorbin.badgeview.QBadgeView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.network.evsarix.model.User
import ru.evsarix.evsarix.network.evsarix.model.auth.UserAuthenticationRequest
import ru.evsarix.evsarix.start.AppHarness
import com.facebook.login.LoginFragment as FacebookLoginFragment

/**
 * Onboarding, registration, log-in (with the init data after it), VK and Facebook sign-in and the questionnaire from the program's start: MainActivity under Robolectric against the
 * stub server, each screen reached by the app's own buttons and nav actions, each checked by what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    @get:Rule
    val app = AppHarness()

    /**
     * Resolved from Koin's global context on every access, so it follows the graph of the running
     * test.
     */
    private val preferences: ContextRepository get() = GlobalContext.get().get()

    /**
     * Looked up fresh on every call, because navigation replaces the fragment.
     */
    private val currentFragment: Fragment
        get() = (app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * The `!!` turns a missing view into an immediate `NullPointerException` rather than a later,
     * vaguer failure.
     */
    private fun <T : View> view(id: Int): T = currentFragment.requireView().findViewById<T>(id)!!

    private fun tap(id: Int) = app.tap(view(id))

    private fun text(id: Int): String = view<TextView>(id).text.toString()

    /**
     * Sets the text directly instead of sending key events, so only listeners that react to text
     * changes see it.
     */
    private fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    /**
     * Null when the layout shows no error.
     */
    private fun error(id: Int): String? = view<TextInputLayout>(id).error?.toString()

    /**
     * Resources are read from the running activity, so expected strings match the configured
     * qualifiers, such as "tr".
     */
    private fun string(id: Int): String = app.activity!!.get().getString(id)

    /** First run: splash → onboarding; the screens' buttons lead on, and the gift screen's to registration. */
    private fun toRegistration() {
        app.launch()
        // A fresh install starts in the onboarding, at the brands screen.
        assertTrue(app.waitForDestination(R.id.onboarding_brands))
        assertEquals(string(R.string.onboarding__brands_title), text(R.id.textViewTitle))
        tap(R.id.buttonContinue)
        assertTrue(app.waitForDestination(R.id.onboarding_price))
        tap(R.id.buttonContinue)
        assertTrue(app.waitForDestination(R.id.onboarding_gift))
        // The gift screen's title is the registration text.
        assertEquals(string(R.string.registration_text), text(R.id.textViewTitle))
        tap(R.id.buttonRegister)
        assertTrue(app.waitForDestination(R.id.registration))
    }

    /** A first run's onboarding, left by "Уже есть аккаунт": log-in. */
    private fun toLogin() {
        app.launch()
        assertTrue(app.waitForDestination(R.id.onboarding_brands))
        // This button skips the rest of the onboarding.
        tap(R.id.buttonAlreadyHasAccount)
        assertTrue(app.waitForDestination(R.id.login))
    }

    /** The onboarding leads to registration and is shown once; log-in on the next start leads to registration. */
    @Test
    fun onboardingLeadsToRegistrationAndIsShownOnce() {
        toRegistration()
        assertEquals(string(R.string.registration_text), text(R.id.textViewDescription))

        // Destroys the activity and then launches a new one. Saved preferences survive, so the
        // second start no longer shows the onboarding.
        app.activity!!.pause().stop().destroy()
        app.launch()
        // The second start opens at log-in instead of the onboarding.
        assertTrue(app.waitForDestination(R.id.login))
        tap(R.id.buttonRegister)
        assertTrue(app.waitForDestination(R.id.registration))
        assertEquals(string(R.string.registration_text), text(R.id.textViewDescription))
    }

    /** The price demo's bar, its tooltip and the price panel show one price while dragged and after release. */
    @Test
    fun priceDemoFollowsTheBar() {
        app.launch()
        assertTrue(app.waitForDestination(R.id.onboarding_brands))
        tap(R.id.buttonContinue)
        assertTrue(app.waitForDestination(R.id.onboarding_price))
        val bar = view<SeekBar>(R.id.seekBar)
        // The first demo product costs 3 999 ₽ elsewhere and 1 899 ₽ here.
        assertTrue(advanceUntil { bar.max == 3999 && bar.progress == 1899 })
        // The order is total, discount, tooltip: 1899, then 3999 − 1899 = 2100, then 1899.
        assertEquals(listOf(1899, 2100, 1899), shownPrices())

        touch(bar, MotionEvent.ACTION_DOWN, 1899)
        // Drags toward the place of 3442. Pixel rounding means the progress need not land exactly
        // there, so only a change is asserted.
        touch(bar, MotionEvent.ACTION_MOVE, 3442)
        assertNotEquals(1899, bar.progress)
        val held = bar.progress
        // While the bar is held, the discount stays `max − held` and the other two show `held`.
        assertEquals(listOf(held, 3999 - held, held), shownPrices())

        // Let go, the bar goes back to the product's price and the panel and tooltip go with it.
        touch(bar, MotionEvent.ACTION_UP, 3442)
        // On release the bar animates back, so the clock is advanced until it reaches 1899.
        assertTrue(advanceUntil { bar.progress == 1899 })
        assertEquals(listOf(1899, 2100, 1899), shownPrices())
    }

    /** The amounts of the price panel's total and discount and of the bar's tooltip, as the screen shows them. */
    private fun shownPrices(): List<Int> {
        val tooltip = view<View>(R.id.viewTooltip).findViewById<TextView>(R.id.textView)!!.text.toString()
        // Keeps only the digits, so "1 899 ₽" gives 1899.
        return listOf(text(R.id.textViewPriceTotal), text(R.id.textViewDiscount), tooltip).map { it.filter(Char::isDigit).toInt() }
    }

    /** A finger on the seek bar at the place of [value]. */
    private fun touch(bar: SeekBar, action: Int, value: Int) {
        // A hidden or unmeasured bar would make the computed x meaningless.
        assertTrue(bar.isShown && bar.width > 0)
        // Maps a value onto the track between the paddings. For example, width 1000, paddings 50
        // and 50, max 3999 and value 1899 give 50 + 900 × 1899 / 3999 ≈ 477.4.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * value / bar.max.toFloat()
        val now = SystemClock.uptimeMillis()
        // Uses one time for both down and event time, the vertical middle of the bar, and no
        // modifier keys.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0))
        // Lets the main looper handle what the touch posted before the next assertion.
        app.idle()
    }

    /** Moves the clock on in small steps (animations run on it) until [condition] holds. */
    private fun advanceUntil(condition: () -> Boolean): Boolean =
        app.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /** A new e-mail creates the user on the server and signs in, then the questionnaire follows. */
    @Test
    fun registrationCreatesTheUser() {
        toRegistration()
        type(R.id.editTextEmail, "new@mail.example")
        type(R.id.editTextPassword, "secret123")
        tap(R.id.buttonRegister)

        // A successful sign-up leads to the questionnaire.
        assertTrue(app.waitForDestination(R.id.questionnaire))
        assertEquals(string(R.string.questionnaire__title), text(R.id.text_view_title))
        assertTrue(preferences.isLoggedIn)
        // The server holds the account: its e-mail and password sign in.
        val onServer = runBlocking {
            GlobalContext.get().get<CategoriesApi>()
                .authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User("new@mail.example", "secret123")))
        }
        assertEquals(onServer.id, preferences.user?.id)
        // Sign-up loads the init data as the splash does.
        assertNotNull(preferences.deliveryToken)
    }

    /** An e-mail the server holds shows its field error; an empty one the form's own. */
    @Test
    fun registrationShowsFieldErrors() {
        // The account must exist before the form is sent so that the server can refuse the
        // address.
        app.createUser(email = "taken@mail.example")
        toRegistration()
        // Sent with empty fields, so the form's own length check answers without reaching the
        // server.
        tap(R.id.buttonRegister)
        assertEquals(string(R.string.error_email_length), error(R.id.inputLayoutEmail))

        type(R.id.editTextEmail, "taken@mail.example")
        type(R.id.editTextPassword, "secret123")
        tap(R.id.buttonRegister)
        // The server's refusal arrives asynchronously, hence the wait.
        assertTrue(app.waitUntil { error(R.id.inputLayoutEmail) == string(R.string.error_email_is_taken) })
        // The failed sign-up stays on the registration screen.
        assertEquals(R.id.registration, app.navController.currentDestination?.id)
    }

    /**
     * Log-in reached from the onboarding leads to registration and back; a wrong password shows the
     * error; the right one leads home, where the badge shows the server's cart count, and the init's favourites
     * are where the app reads them.
     */
    @Test
    fun loginByEmailLoadsTheInitData() {
        val user = app.createUser(email = "me@mail.example", password = "secret123")
        // Builds the server state as the user, two lines of quantity 1 and product 2 as a
        // favourite, then reads the cart count the init data reports.
        val cartCount = asUser(user) {
            createLineItem(101, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 1)))
            createLineItem(111, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 1)))
            addToFavorites(2)
            getInit().cartTotalQuantity
        }
        // Makes the account count as signed in before, so a successful log-in leads home rather
        // than to the questionnaire.
        signedInBefore("me@mail.example", "secret123")
        toLogin()
        // The log-in and registration screens link to each other both ways.
        tap(R.id.buttonRegister)
        assertTrue(app.waitForDestination(R.id.registration))
        tap(R.id.buttonLogin)
        assertTrue(app.waitForDestination(R.id.login))

        type(R.id.editTextEmail, "me@mail.example")
        type(R.id.editTextPassword, "wrong-password")
        tap(R.id.buttonLogin)
        // The wrong password shows the unauthorized snackbar and leaves the screen unchanged.
        assertTrue(app.waitUntil { app.snackbarText() == string(R.string.error_unauthorized) })
        assertEquals(R.id.login, app.navController.currentDestination?.id)

        type(R.id.editTextPassword, "secret123")
        tap(R.id.buttonLogin)
        assertTrue(app.waitForDestination(R.id.home))
        assertEquals(user.id, preferences.user?.id)
        // The badge is a `QBadgeView` added as a child of the cart item's view.
        val cart = app.activity!!.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getItemView(R.id.cart) as ViewGroup
        assertTrue(app.waitUntil {
            (0 until cart.childCount).map(cart::getChildAt).filterIsInstance<QBadgeView>().singleOrNull()?.getBadgeText() == "$cartCount"
        })
        // Two lines of quantity 1 make the count 2.
        assertEquals(2, cartCount)
        // The favourite created on the server reaches the app's repository through the init data
        // loaded at log-in.
        assertTrue(runBlocking { GlobalContext.get().get<FavoritesRepository>().isFavoriteProduct(2) })
    }

    /** An address typed with a capital I on a Turkish-language device signs in: it is lower-cased without the device's language rules. */
    @Test
    @Config(qualifiers = "tr")
    fun loginLowerCasesTheAddressWhateverTheDeviceLanguage() {
        app.createUser(email = "irina@mail.example", password = "secret123")
        signedInBefore("irina@mail.example", "secret123")
        toLogin()
        // Differs from the stored address only in its first letter's case.
        type(R.id.editTextEmail, "Irina@mail.example")
        type(R.id.editTextPassword, "secret123")
        tap(R.id.buttonLogin)
        assertTrue(app.waitForDestination(R.id.home))
    }

    /** Calls the server as [user] (the app's API with the user's token), then leaves the app signed out. */
    private fun <T> asUser(user: User, block: suspend CategoriesApi.() -> T): T {
        // The token is always cleared in `finally`, even when the block throws, so the app starts
        // signed out.
        preferences.evsarixToken = user.apiToken
        return try {
            runBlocking { GlobalContext.get().get<CategoriesApi>().block() }
        } finally {
            preferences.evsarixToken = null
        }
    }

    /** The VK icon starts VK's log-in; the token it returns signs in through the server's auth/vk. */
    @Test
    fun vkSignIn() {
        toLogin()
        // The string holds key=value pairs joined by &, the form of the result that
        // `deliverVkResult` hands back.
        deliverVkResult("access_token=vk-token-1&user_id=7&email=vk@mail.example")
        assertTrue(app.waitForDestination(R.id.questionnaire))
        assertEquals(string(R.string.questionnaire__title), text(R.id.text_view_title))
        // The social flag is set, and the saved user carries VK's e-mail.
        assertTrue(preferences.isLoggedInWithSocial)
        assertEquals("vk@mail.example", preferences.user?.email)
    }

    /** VK access without an e-mail is refused with the VK error dialog, and no request is made. */
    @Test
    fun vkWithoutEmailShowsTheDialog() {
        toLogin()
        deliverVkResult("access_token=vk-token-2&user_id=8")
        // The dialog appears asynchronously, so the test waits for it.
        assertTrue(app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(string(R.string.login_error_vk_title), dialog.findViewById<TextView>(R.id.text_view_title)!!.text.toString())
        assertEquals(string(R.string.login_error_vk_description), dialog.findViewById<TextView>(R.id.text_view_description)!!.text.toString())
        // Refusal leaves the app signed out.
        assertFalse(preferences.isLoggedIn)
    }

    /** Taps the VK icon and hands back VK's log-in activity result with [tokenData]. */
    private fun deliverVkResult(tokenData: String) {
        tap(R.id.imageViewVk)
        val activity = shadowOf(app.activity!!.get())
        // The shadow records the intent started for a result, and it is answered below as if VK's
        // activity had returned.
        val started = activity.nextStartedActivityForResult
        // The token data travels under the "extra-token-data" extra of a `RESULT_OK` result.
        activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("extra-token-data", tokenData))
    }

    /** The Facebook icon starts Facebook's log-in; the result its activity hands back signs in through auth/facebook. */
    @Test
    fun facebookSignIn() {
        toLogin()
        tap(R.id.imageViewFacebook)
        val activity = shadowOf(app.activity!!.get())
        val started = activity.nextStartedActivityForResult
        // The log-in must open `FacebookActivity`.
        assertEquals(FacebookActivity::class.java.name, started.intent.component?.className)
        // The request the app sent is read back from the intent, so the answer matches its
        // application id and permissions.
        val request = started.intent.getBundleExtra(FacebookLoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(FacebookLoginFragment.EXTRA_REQUEST)!!
        // The token uses the request's application id and permissions, with the remaining fields
        // null.
        val token = AccessToken("fb-token-1", request.applicationId, "fb-user", request.permissions, null, null, null, null, null, null)
        // Answers with a token result created for the same request, as Facebook's activity would.
        activity.receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(FacebookLoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        assertTrue(app.waitForDestination(R.id.questionnaire))
        assertEquals(string(R.string.questionnaire__title), text(R.id.text_view_title))
        assertTrue(preferences.isLoggedInWithSocial)
    }

    /**
     * The questionnaire lists the server's categories; a tap shows the choice's check mark and a
     * second hides it; the chosen interest is saved and home shows the sign-up result.
     */
    @Test
    fun questionnaireSavesInterests() {
        toRegistration()
        type(R.id.editTextEmail, "q@mail.example")
        type(R.id.editTextPassword, "secret123")
        tap(R.id.buttonRegister)
        assertTrue(app.waitForDestination(R.id.questionnaire))

        val list = view<RecyclerView>(R.id.recycler_view)
        // Waits until the server's categories have been bound into the first row.
        assertTrue(app.waitUntil { list.findViewHolderForAdapterPosition(0) != null })
        // The row is looked up on every use, because rebinding may replace its view.
        val row = { list.findViewHolderForAdapterPosition(0)!!.itemView }
        val checkMark = { row().findViewById<View>(R.id.imageViewSelection)!!.isShown }
        // The first category the server lists.
        assertEquals("Одежда", row().findViewById<TextView>(R.id.textViewName)!!.text.toString())
        assertFalse(checkMark())
        // Taps on, off, then on again, so the interest ends up chosen.
        app.tap(row())
        assertTrue(app.waitUntil { checkMark() })
        // The continue button's text once something is chosen.
        assertEquals(string(R.string.questionnaire__button_continue), text(R.id.button_continue))
        app.tap(row())
        assertTrue(app.waitUntil { !checkMark() })
        app.tap(row())
        assertTrue(app.waitUntil { checkMark() })
        tap(R.id.button_continue)

        // The questionnaire leads home only once the server has taken the chosen interests.
        assertTrue(app.waitForDestination(R.id.home))
        // Home opens with the sign-up result dialog, which appears asynchronously.
        assertTrue(app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(string(R.string.registration_bonus_title), dialog.findViewById<TextView>(R.id.textViewTitle)!!.text.toString())
        // This new account has a welcome score of 0 ₽.
        assertEquals("0 ₽", dialog.findViewById<TextView>(R.id.textViewWelcomeScore)!!.text.toString())
        // The result holds no promo code, so its row stays hidden.
        assertFalse(dialog.findViewById<View>(R.id.textViewPromoCodeValue)!!.isShown)
    }

    /** The server counts an account as new until its first sign-in; this one has had it. */
    private fun signedInBefore(email: String, password: String) = runBlocking {
        // One authentication with the account's credentials, made outside the app.
        GlobalContext.get().get<CategoriesApi>().authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User(email, password)))
    }
}
