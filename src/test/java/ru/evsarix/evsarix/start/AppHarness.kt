package ru.evsarix.evsarix.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.core.CategoriesApi
import app.core.ContextRepository
import com.vk.api.sdk.internal.VKInitProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.cart.descendants
import ru.evsarix.evsarix.network.evsarix.model.User
import ru.evsarix.evsarix.network.evsarix.model.auth.UserAuthenticationRequest
import ru.evsarix.evsarix.ui.main.MainActivity
import stubserver.StubServer

/**
 * The program's start for job tests: the stub server (its URL in evsarix.server.url), MainActivity
 * launched as the launcher starts it, the main looper idled while the app's background work runs,
 * a user signed in, screenshots. A test class holds it as a @get:Rule. (The Application stops Koin
 * when Robolectric terminates it after each test.)
 */
class AppHarness : ExternalResource() {
    lateinit var server: StubServer
    var activity: ActivityController<MainActivity>? = null

    override fun before() {
        // Port 0 lets the system pick a free port, so the real address is known only from
        // server.url after the start.
        server = StubServer.start(0)
        System.setProperty("evsarix.server.url", server.url)
    }

    override fun after() {
        // This is wrapped in runCatching because a test may have stepped the activity through
        // destroy itself. A failure here must not stop the server from being stopped.
        activity?.let { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** Launches MainActivity with [intent] (the launcher's when null) and waits for its first screen. */
    fun launch(intent: Intent? = null): MainActivity {
        // A device starts the manifest's content providers with the process; Robolectric only on first use.
        Robolectric.setupContentProvider(VKInitProvider::class.java, "ru.evsarix.evsarix.VKInitProvider")
        // create() is split from the later steps so that activity is set even if one of them
        // throws, and after() can still tear it down.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        activity = controller
        // A device calls onPostCreate between onStart and onResume. visible() attaches the window
        // so views get a size, which tap() requires.
        controller.start().postCreate(null).resume().visible()
        idle()
        return controller.get()
    }

    val navController: NavController
        get() = (activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController

    /** Idles the main looper until [condition] holds (background calls finish), at most [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        // The deadline uses wall-clock time, not the looper's clock, because the app's background
        // threads run in real time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // In Robolectric's paused looper mode, posted main-thread work runs only when the
            // looper is idled.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            // The sleep gives background threads real time to finish and post their results.
            Thread.sleep(20)
        }
        // A last check after the deadline still counts a condition that came true during the final
        // sleep.
        return condition()
    }

    /**
     * Taps [view] as a user would: only when it is shown with a size (fails otherwise), a second after
     * the last tap (the app's listeners drop taps closer than 0.5 s); then lets the app's work run.
     */
    fun tap(view: View) {
        // idleFor moves the looper's fake clock forward a second, not real time. That is enough to
        // get past the app's 0.5 s tap filter, which reads that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("not shown: $view", view.isShown && view.width > 0 && view.height > 0)
        // performClick calls the click listener directly; no touch events are sent.
        view.performClick()
        idle()
    }

    /** Taps the up arrow of [page]'s toolbar. */
    fun tapUpArrow(page: Activity) = tap(page.findViewById<Toolbar>(R.id.toolbar)!!.descendants().first { it is ImageButton })

    /** Lets the app's pending work run for [ms] milliseconds. */
    fun idle(ms: Long = 300) {
        // The condition never holds, so this always waits the full ms.
        waitUntil(ms) { false }
    }

    /** The text of the snackbar shown on the activity's window, null when none shows. */
    fun snackbarText(): String? =
        activity!!.get().window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Waits until the current destination is [destinationId]. */
    fun waitForDestination(destinationId: Int, timeoutMs: Long = 10_000): Boolean =
        waitUntil(timeoutMs) { navController.currentDestination?.id == destinationId }

    /** Creates a user through the server's API (the app's CategoriesApi); its answer carries the api_token. */
    fun createUser(email: String = "user${System.nanoTime()}@mail.example", password: String = "secret123"): User =
        runBlocking {
            // The default e-mail is unique on each call (nanoTime), so two users made in one test
            // don't share an address.
            GlobalContext.get().get<CategoriesApi>()
                .createUser(UserAuthenticationRequest(UserAuthenticationRequest.User(email, password)))
        }

    /** Signs [user] in the way the app keeps a session: its token and user in the app's preferences. */
    fun signIn(user: User = createUser()): User {
        // Call this before launch(): the start reads these preferences to choose between the
        // onboarding and home.
        val preferences = GlobalContext.get().get<ContextRepository>()
        preferences.evsarixToken = user.apiToken
        preferences.user = user
        preferences.isLoggedIn = true
        // Without this flag the start would treat the user as a first run.
        preferences.onboardingShown = true
        return user
    }

    /** Saves a PNG of the activity's window as target/<name>.png (graphics mode NATIVE). */
    fun screenshot(name: String): File {
        val decor = activity!!.get().window.decorView
        // The size is at least 1 because Bitmap.createBitmap throws for a zero width or height,
        // which a window that is not laid out has.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The system property evsarix.screens overrides the folder. "target" is relative to the
        // working directory.
        val dir = File(System.getProperty("evsarix.screens") ?: "target")
        dir.mkdirs()
        // PNG is lossless, so Bitmap.compress ignores the quality of 100.
        return File(dir, "$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
