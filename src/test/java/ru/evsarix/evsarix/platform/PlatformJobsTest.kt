/*
 * Drives MainActivity through the AppHarness rule, which launches it, signs users in, taps views
 * and waits for navigation destinations. Each test then checks the result in the Koin-provided
 * DAOs, the Robolectric shadow of NotificationManager, or the server's devices list read over
 * HTTP. The helpers screen, tap and snackbar read the activity the harness holds, so they need
 * app.launch or openProfile to have run first. Push messages enter through a MessagingService
 * created by Robolectric.setupService. Update prompts come from a FakeAppUpdateManager bound into
 * Koin before launch, so the app resolves the fake when it asks for AppUpdateManager.
 */
package ru.evsarix.evsarix.platform

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.core.CartItemDao
import app.core.CategoriesApi
import app.core.ContextRepository
import app.core.FavoriteItem
import app.core.FavoriteItemsDao
import app.core.ItemRepository
import app.core.LikedReviewEntity
import app.core.PurchasedItemVariant
import app.core.ReviewedItemVariantEntity
import app.core.ReviewedItemVariantsDao
import app.core.ViewedProduct
import app.core.ViewedProductDao
import app.core.ViewedPromotionDao
import app.core.ViewedPromotionEntity
import app.core.getItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.messaging.RemoteMessage
import java.util.Date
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.library.notifications.service.MessagingService
import ru.evsarix.evsarix.network.evsarix.model.User
import ru.evsarix.evsarix.network.evsarix.model.auth.UserAuthenticationRequest
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.ui.webview.WebViewActivity

/**
 * Log-out's local tables, push messages, in-app updates and web pages from the program's start: MainActivity launched against the stub
 * server, each job reached by the app's own buttons, links, services and Play's update manager.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformJobsTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own AppHarness
     * and nothing the harness holds is shared between tests.
     */
    @get:Rule
    val app = AppHarness()

    /**
     * This is a getter rather than a stored value, so each use reads the Koin container as it is
     * at that moment, including modules added later by loadKoinModules.
     */
    private val koin get() = GlobalContext.get()

    /**
     * The current destination is the nav host's primary navigation fragment. Each !! throws if no
     * activity is launched or no destination is shown yet.
     */
    private fun screen(): Fragment =
        app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * The id is looked up only in the current destination's view. Views in the activity's toolbar
     * or bottom bar need app.tap with their own lookup.
     */
    private fun tap(id: Int) = app.tap(screen().requireView().findViewById(id)!!)

    /**
     * Waiting for home and then for profile keeps the tap from landing before the bottom bar is
     * ready. The last wait polls until the log-out button is actually shown, not just until the
     * destination is current.
     */
    private fun openProfile() {
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        app.tap(activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getItemView(R.id.profile))
        assertTrue(app.waitForDestination(R.id.profile))
        assertTrue(app.waitUntil { screen().view?.findViewById<View>(R.id.button_log_out)?.isShown == true })
    }

    /**
     * The getter re-reads the shadow on each use; its allNotifications lists everything the app
     * has posted so far.
     */
    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The push tokens the server holds for [user]. */
    private fun devices(user: User): String =
        OkHttpClient().newCall(
            Request.Builder().url(app.server.url + "api/devices").header("Authorization", "Bearer ${user.apiToken}").build()
        ).execute().use { it.body!!.string() }

    /**
     * Searches the whole window rather than the fragment's view, so a snackbar is found wherever
     * it is attached. Returns null while no view with that id exists.
     */
    private fun snackbar(id: Int): TextView? = app.activity!!.get().window.decorView.findViewById(id)

    /** Log-out empties every local table. */
    @Test
    fun logOutEmptiesTheLocalTables() {
        // Signing in before any launch means the rows below exist before the app starts, so only
        // log-out can be what removes them.
        app.signIn()
        // Seeds one row into each of six local stores, with ids 1 to 6, so each check below looks
        // for its own row.
        runBlocking {
            koin.get<FavoriteItemsDao>().insert(FavoriteItem(1))
            koin.get<CartItemDao>().insert(LikedReviewEntity(2))
            koin.get<ViewedProductDao>().insert(ViewedProduct(3, Date()))
            koin.get<ItemRepository>().insert(PurchasedItemVariant(4))
            koin.get<ReviewedItemVariantsDao>().insert(ReviewedItemVariantEntity(5))
            koin.get<ViewedPromotionDao>().insert(ViewedPromotionEntity(6))
        }
        openProfile()
        tap(R.id.button_log_out)
        assertTrue(app.waitForDestination(R.id.login))
        // The log-in form shows, empty.
        assertTrue(app.waitUntil { screen().view?.findViewById<TextView>(R.id.editTextEmail)?.let { it.isShown && it.text.isEmpty() } == true })
        // The check is polled because clearing may finish after the log-in screen appears. All six
        // conditions must hold in the same pass.
        assertTrue(app.waitUntil {
            runBlocking {
                !koin.get<FavoriteItemsDao>().isViewed(1) && koin.get<CartItemDao>().getItems().isEmpty() &&
                    koin.get<ViewedProductDao>().getViewedProducts().isEmpty() && !koin.get<ItemRepository>().hasItem(4) &&
                    !koin.get<ReviewedItemVariantsDao>().isReviewed(5) && !koin.get<ViewedPromotionDao>().hasPage(6)
            }
        })
    }

    /** A token that Firebase gives while no one is logged in reaches the server with the log-in. */
    @Test
    fun pushTokenIsSentWhenTheUserLogsIn() {
        // The user exists on the server, but the app is not signed in: there is no app.signIn
        // here.
        val user = app.createUser(email = "push@mail.example", password = "secret123")
        // A returning user: the first log-in (which asks for interests) is behind them.
        runBlocking { koin.get<CategoriesApi>().authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User("push@mail.example", "secret123"))) }
        // With nobody logged in, the launch lands on the brands onboarding, not on home.
        app.launch()
        assertTrue(app.waitForDestination(R.id.onboarding_brands))
        // onNewToken is called directly on the service, as Firebase would call it when it issues a
        // token.
        Robolectric.setupService(MessagingService::class.java).onNewToken("push-token-1")
        // While logged out, the app keeps the token in ContextRepository's firebaseTokenUnsent.
        assertTrue(app.waitUntil { koin.get<ContextRepository>().firebaseTokenUnsent == "push-token-1" })
        // The server has no device for this user yet: its list is the empty JSON array.
        assertEquals("[]", devices(user))

        // From onboarding, this button leads to the log-in form, where the credentials are typed
        // as a user would.
        tap(R.id.buttonAlreadyHasAccount)
        assertTrue(app.waitForDestination(R.id.login))
        screen().requireView().findViewById<TextView>(R.id.editTextEmail)!!.text = "push@mail.example"
        screen().requireView().findViewById<TextView>(R.id.editTextPassword)!!.text = "secret123"
        // Logging in must upload the kept token. The check below polls because the upload can
        // finish after home appears.
        tap(R.id.buttonLogin)
        assertTrue(app.waitForDestination(R.id.home))
        // The match is exact: one device entry, with this token and nothing else.
        assertTrue(app.waitUntil { devices(user) == """[{"token":"push-token-1"}]""" })
    }

    /** A push with a picture is shown once the picture is loaded; its tap opens the link. */
    @Test
    fun pushWithAPictureIsShownAndItsTapOpensTheLink() {
        // As on a device: the app's process is named after its package (WorkManager runs work only
        // there) and the network is validated (its CONNECTED constraint asks for that).
        val context = RuntimeEnvironment.getApplication()
        context.applicationInfo.processName = context.packageName
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // A fresh capability set with only VALIDATED added is bound to the active network, so the
        // connectivity manager reports that network as validated.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        app.signIn()
        app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        // RemoteMessage reads the gcm.n.* keys as a notification payload (title, body, image),
        // unlike the data-only messages in the last test. link is a plain data entry, and the test
        // expects the notification's tap to open it.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Скидки")
            putString("gcm.n.body", "Корзина ждёт")
            // The picture is served by the harness server, so loading it goes over the network
            // state set up above.
            putString("gcm.n.image", app.server.url + "images/push.png")
            putString("link", "https://shop.example/cart")
        })
        // The notification is posted only after the picture loads, so the next line waits rather
        // than checking at once.
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(message)
        assertTrue(app.waitUntil { notifications.allNotifications.isNotEmpty() })
        // single() fails if the push posted more than one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("Корзина ждёт", shadowOf(notification).contentText)
        // android.picture is the extra under which Notification's BigPictureStyle keeps its
        // bitmap, so its presence shows that the picture was loaded into the notification.
        assertTrue(notification.extras.containsKey("android.picture"))
        tapAndSeeTheCart(notification)
    }

    /** Taps [notification] (its intent reaches the running app) and sees the cart it links to. */
    private fun tapAndSeeTheCart(notification: android.app.Notification) {
        // The content intent's saved Intent is delivered as a new intent to the activity that is
        // already running, as a tap does while the app is open.
        app.activity!!.newIntent(shadowOf(notification.contentIntent).savedIntent)
        assertTrue(app.waitForDestination(R.id.cart))
        // The toolbar title is polled separately because it can be set a moment after the
        // destination changes.
        assertTrue(app.waitUntil { app.activity!!.get().findViewById<Toolbar>(R.id.mainToolbar)!!.let { it.isShown && it.title == "Корзина" } })
    }

    /** An update from Play is offered; once downloaded, the snackbar's action installs it. */
    @Test
    fun downloadedUpdateIsInstalledFromTheSnackbar() {
        // FakeAppUpdateManager comes from Play's testing library; here it offers an update with
        // version code 2.
        val playStore = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2) }
        // override = true replaces the app's AppUpdateManager binding. It must run before launch
        // so the activity resolves the fake, not the real manager.
        loadKoinModules(module(override = true) { single<AppUpdateManager> { playStore } })
        app.signIn()
        app.launch()
        // The fake shows its confirmation dialog once the app has asked Play to start an update.
        assertTrue(app.waitUntil { playStore.isConfirmationDialogVisible })
        // A FLEXIBLE update downloads in the background while the app stays usable, which is why a
        // snackbar, not a blocking screen, ends it.
        assertEquals(AppUpdateType.FLEXIBLE, playStore.typeForUpdateInProgress)

        // These three calls move the fake through its install states in this order: accepted,
        // downloading, downloaded.
        playStore.userAcceptsUpdate()
        playStore.downloadStarts()
        playStore.downloadCompletes()
        // The snackbar's text and its action button are found by Material's own ids.
        assertTrue(app.waitUntil { snackbar(com.google.android.material.R.id.snackbar_text)?.text?.toString() == "Обновление загружено" })
        app.tap(snackbar(com.google.android.material.R.id.snackbar_action)!!)
        // The fake shows its install splash once the app calls completeUpdate, so this shows the
        // snackbar action started the install.
        assertTrue(playStore.isInstallSplashScreenVisible)
    }

    /** The profile's info page opens in the web view with its title. */
    @Test
    fun infoPageOpensInTheWebView() {
        app.signIn()
        openProfile()
        tap(R.id.button_about)
        // Robolectric records the started intent but does not launch it, so WebViewActivity is
        // built from that intent by hand.
        val intent = shadowOf(app.activity!!.get()).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The cast reaches supportActionBar; its title must equal the about-page string resource.
        assertEquals(page.getString(R.string.profile_about_title), (page as AppCompatActivity).supportActionBar!!.title)
        // The expected URL is the server base followed by api/pages/about. The shadow's
        // lastLoadedUrl is the last URL given to loadUrl.
        assertEquals(app.server.url + "api/pages/about", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The toolbar's arrow closes the page, as back does, over the profile it was opened from.
        app.tapUpArrow(page)
        assertTrue(page.isFinishing)
        // MainActivity was not finished, so the profile is still its current destination.
        assertTrue(app.waitForDestination(R.id.profile))
    }

    /** A shop link that no screen handles opens in the web view, under the default title. */
    @Test
    fun unknownShopLinkOpensInTheWebView() {
        app.signIn()
        app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        // No screen handles this path. Delivered to the running activity as a VIEW intent, it must
        // end in a started WebViewActivity.
        app.activity!!.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://shop.example/help/returns")))
        // peek leaves the intent queued, so the next line can still take it with
        // nextStartedActivity.
        assertTrue(app.waitUntil { shadowOf(app.activity!!.get()).peekNextStartedActivity() != null })
        val intent = shadowOf(app.activity!!.get()).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Without a page-specific title, the web view shows the default title string.
        assertEquals("Веб-страница", page.supportActionBar!!.title)
        assertEquals("https://shop.example/help/returns", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /** The token goes at once to a logged-in user's account, and after log-out to the next user's. */
    @Test
    fun pushTokenFollowsTheLoggedInUser() {
        // signIn returns the user, whose apiToken devices() uses.
        val first = app.signIn()
        openProfile()
        // With someone logged in, a new token goes to the server at once, without waiting for the
        // next log-in.
        Robolectric.setupService(MessagingService::class.java).onNewToken("push-token-2")
        assertTrue(app.waitUntil { devices(first) == """[{"token":"push-token-2"}]""" })

        // After log-out the token stays on the device and must follow the next user who logs in.
        tap(R.id.button_log_out)
        assertTrue(app.waitForDestination(R.id.login))
        // The next user is created and authenticated once through the API, which puts the
        // first-log-in step behind them as in pushTokenIsSentWhenTheUserLogsIn.
        val next = app.createUser(email = "next@mail.example", password = "secret123")
        runBlocking { koin.get<CategoriesApi>().authenticate(UserAuthenticationRequest(UserAuthenticationRequest.User("next@mail.example", "secret123"))) }
        screen().requireView().findViewById<TextView>(R.id.editTextEmail)!!.text = "next@mail.example"
        screen().requireView().findViewById<TextView>(R.id.editTextPassword)!!.text = "secret123"
        tap(R.id.buttonLogin)
        // The same token, now listed for the next user.
        assertTrue(app.waitUntil { devices(next) == """[{"token":"push-token-2"}]""" })
    }

    /** An update the user turned down is not offered again within the interval. */
    @Test
    fun declinedUpdateIsNotOfferedAgainSoon() {
        val playStore = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2) }
        loadKoinModules(module(override = true) { single<AppUpdateManager> { playStore } })
        app.signIn()
        app.launch()
        assertTrue(app.waitUntil { playStore.isConfirmationDialogVisible })
        // The user declines in the fake's dialog; from here the app must not ask Play again on the
        // next start.
        playStore.userRejectsUpdate()

        // The activity goes through pause, stop and destroy before a new launch, as when the app
        // is left and reopened. The fake stays bound as the same Koin single.
        app.activity!!.pause().stop().destroy()
        app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        // Runs the main looper for a second, giving the app time to ask for the update if it were
        // going to.
        app.idle(1000)
        // The fake's dialog would be visible again if the app had asked Play to start the update.
        assertFalse(playStore.isConfirmationDialogVisible)
    }

    /** Rules for data-only messages: one without a text shows nothing; one with a text shows it, and its tap opens its link. */
    @Test
    fun dataMessageShowsItsTextAndItsTapOpensItsLink() {
        app.signIn()
        app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        // One service instance receives both messages.
        val service = Robolectric.setupService(MessagingService::class.java)
        // This message is data-only: it has no gcm.n.* keys, so the app builds any notification
        // from the data itself. With a title but no body, nothing is posted.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Скидки") }))
        // Checked at once without waiting, like the single() below: posting a data message happens
        // within onMessageReceived.
        assertTrue(notifications.allNotifications.isEmpty())
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Скидки")
            putString("body", "Корзина ждёт")
            putString("link", "https://shop.example/cart")
        }))
        val notification = notifications.allNotifications.single()
        // The data's title and body become the notification's title and text.
        assertEquals("Скидки", shadowOf(notification).contentTitle)
        assertEquals("Корзина ждёт", shadowOf(notification).contentText)
        tapAndSeeTheCart(notification)
    }
}
