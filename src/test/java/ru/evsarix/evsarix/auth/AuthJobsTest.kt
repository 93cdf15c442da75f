package ru.evsarix.evsarix.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.core.CategoriesApi
import app.core.ContextRepository
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import com.google.android.material.textfield.TextInputLayout
import com.vk.api.sdk.auth.VKAccessToken
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.evsarix.model.auth.UserAuthenticationRequest
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.ui.auth.login.LoginFragment

/**
 * J5–J10 from the program's start: MainActivity under Robolectric against the stub server, each
 * screen reached by the app's own buttons and nav actions.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    @get:Rule
    val app = AppHarness()

    private val preferences: ContextRepository get() = GlobalContext.get().get()

    private val currentFragment: Fragment
        get() = (app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> view(id: Int): T = currentFragment.requireView().findViewById<T>(id)!!

    /** The app's buttons drop taps within 500 ms of the clock's start, so the clock moves on first. */
    private fun click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view<View>(id).performClick()
        app.idle()
    }

    private fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    private fun error(id: Int): String? = view<TextInputLayout>(id).error?.toString()

    /** First run: splash → onboarding; the screens' buttons lead on, and the gift screen's to registration. */
    private fun toRegistration() {
        app.launch()
        assertTrue(app.waitForDestination(R.id.onboarding_brands))
        click(R.id.buttonContinue)
        assertTrue(app.waitForDestination(R.id.onboarding_price))
        click(R.id.buttonContinue)
        assertTrue(app.waitForDestination(R.id.onboarding_gift))
        click(R.id.buttonRegister)
        assertTrue(app.waitForDestination(R.id.registration))
    }

    /** A returning signed-out user: splash → log-in. */
    private fun toLogin() {
        app.launch()
        assertTrue(app.waitForDestination(R.id.onboarding_brands))
        click(R.id.buttonAlreadyHasAccount)
        assertTrue(app.waitForDestination(R.id.login))
    }

    /** J5: the onboarding's buttons lead to registration and set the flag, so the next start skips it. */
    @Test
    fun onboardingLeadsToRegistrationAndIsShownOnce() {
        assertFalse(preferences.onboardingShown)
        toRegistration()
        assertTrue(preferences.onboardingShown)

        app.activity!!.pause().stop().destroy()
        app.launch()
        assertTrue(app.waitForDestination(R.id.login))
    }

    /** J6: a new e-mail creates the user on the server and signs in, then the questionnaire follows. */
    @Test
    fun registrationCreatesTheUser() {
        toRegistration()
        type(R.id.editTextEmail, "new@mail.example")
        type(R.id.editTextPassword, "secret123")
        click(R.id.buttonRegister)

        assertTrue(app.waitForDestination(R.id.questionnaire))
        assertNotNull(preferences.evsarixToken)
        assertTrue(preferences.isLoggedIn)
        // The server holds the account: its e-mail and password sign in.
        val onServer = runBlocking {
            GlobalContext.get().get<CategoriesApi>()
                .authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User("new@mail.example", "secret123")))
        }
        assertEquals(onServer.id, preferences.user?.id)
    }

    /** J6: an e-mail the server holds shows its field error; an empty one the form's own. */
    @Test
    fun registrationShowsFieldErrors() {
        app.createUser(email = "taken@mail.example")
        toRegistration()
        click(R.id.buttonRegister)
        assertEquals(currentFragment.getString(R.string.error_email_length), error(R.id.inputLayoutEmail))

        type(R.id.editTextEmail, "taken@mail.example")
        type(R.id.editTextPassword, "secret123")
        click(R.id.buttonRegister)
        assertTrue(app.waitUntil { error(R.id.inputLayoutEmail) == currentFragment.getString(R.string.error_email_is_taken) })
        assertEquals(R.id.registration, app.navController.currentDestination?.id)
    }

    /** J7: the right password leads home with the token stored; a wrong one shows the error. */
    @Test
    fun loginByEmail() {
        val user = app.createUser(email = "me@mail.example", password = "secret123")
        signedInBefore("me@mail.example", "secret123")
        toLogin()
        type(R.id.editTextEmail, "me@mail.example")
        type(R.id.editTextPassword, "wrong-password")
        click(R.id.buttonLogin)
        assertTrue(app.waitUntil { snackbarText() == currentFragment.getString(R.string.error_unauthorized) })
        assertEquals(R.id.login, app.navController.currentDestination?.id)

        type(R.id.editTextPassword, "secret123")
        click(R.id.buttonLogin)
        assertTrue(app.waitForDestination(R.id.home))
        assertEquals(user.id, preferences.user?.id)
        assertNotNull(preferences.evsarixToken)
    }

    /** J8: the VK button starts VK's log-in; the token it returns signs in through the server's auth/vk. */
    @Test
    fun vkSignIn() {
        toLogin()
        click(R.id.imageViewVk)
        val activity = shadowOf(app.activity!!.get())
        val started = activity.nextStartedActivityForResult
        activity.receiveResult(started.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("extra-token-data", "access_token=vk-token-1&user_id=7&email=vk@mail.example"))
        app.idle()
        assertTrue(app.waitUntil { preferences.isLoggedInWithSocial })
        assertEquals("vk@mail.example", preferences.user?.email)
        assertTrue(app.waitUntil { app.navController.currentDestination?.id in setOf(R.id.home, R.id.questionnaire) })
    }

    /** J8: VK access without an e-mail is refused with the VK error dialog, and no request is made. */
    @Test
    fun vkWithoutEmailShowsTheDialog() {
        toLogin()
        app.activity!!.get().onLogin(VKAccessToken(mapOf("access_token" to "vk-token-2", "user_id" to "8")))
        app.idle()
        assertNotNull(currentFragment.childFragmentManager.findFragmentByTag("LoginVkErrorDialogFragment"))
        assertFalse(preferences.isLoggedIn)
    }

    /** J8: the Facebook log-in result that the SDK delivers signs in through the server's auth/facebook. */
    @Test
    fun facebookSignIn() {
        toLogin()
        val token = AccessToken("fb-token-1", "app", "fb-user", null, null, null, null, Date(Long.MAX_VALUE), null, null)
        (currentFragment as LoginFragment).onSuccess(LoginResult(token, null, emptySet(), emptySet()))
        assertTrue(app.waitUntil { preferences.isLoggedInWithSocial })
        assertTrue(app.waitUntil { app.navController.currentDestination?.id in setOf(R.id.home, R.id.questionnaire) })
    }

    /** J10: after registration the questionnaire lists the server's categories and saves the chosen one. */
    @Test
    fun questionnaireSavesInterests() {
        toRegistration()
        type(R.id.editTextEmail, "q@mail.example")
        type(R.id.editTextPassword, "secret123")
        click(R.id.buttonRegister)
        assertTrue(app.waitForDestination(R.id.questionnaire))

        val list = view<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        assertTrue(app.waitUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idle()
        click(R.id.button_continue)

        // The questionnaire leads home only once the server has taken the chosen interests.
        assertTrue(app.waitForDestination(R.id.home))
    }

    /** The server counts an account as new until its first sign-in; this one has had it. */
    private fun signedInBefore(email: String, password: String) = runBlocking {
        GlobalContext.get().get<CategoriesApi>().authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User(email, password)))
    }

    private fun snackbarText(): String? =
        app.activity!!.get().window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
