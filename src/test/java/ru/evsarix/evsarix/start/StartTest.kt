package ru.evsarix.evsarix.start

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import app.core.CategoriesApi
import app.core.ContextRepository
import app.core.MainViewModel
import app.core.SplashViewModel
import app.core.getItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import q.rorbin.badgeview.QBadgeView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val app = AppHarness()

    private fun signedIn() = app.signIn()

    private fun openLink(link: String) = app.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** The Application started Koin with the app's modules; the start's view models resolve. */
    @Test
    fun applicationStartsKoin() {
        val koin = GlobalContext.get()
        assertNotNull(koin.getOrNull<SplashViewModel>())
        assertNotNull(koin.getOrNull<MainViewModel>())
    }

    /** A first run goes from the splash to the onboarding. */
    @Test
    fun firstRunRoutesToOnboarding() {
        app.launch()
        assertEquals(R.id.splash, app.navController.graph.startDestination)
        assertTrue(app.waitForDestination(R.id.onboarding_brands))
    }

    /** A signed-in user gets the init data from the server, then home. */
    @Test
    fun signedInRoutesHomeWithInitData() {
        signedIn()
        app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        assertNotNull(GlobalContext.get().get<ContextRepository>().deliveryToken)
    }

    /**
     * The bottom navigation shows on home and stays while it switches tabs; each tab's toolbar shows as its
     * screen asks, with its title; the cart badge shows the server's cart count.
     */
    @Test
    fun bottomNavigationAndCartBadge() {
        signedIn()
        val api = GlobalContext.get().get<CategoriesApi>()
        val serverCount = runBlocking {
            api.createLineItem(101, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 1)))
            api.createLineItem(101, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 1)))
            api.getInit().cartTotalQuantity
        }
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        val toolbar = activity.findViewById<Toolbar>(R.id.mainToolbar)!!
        assertFalse(toolbar.isShown)
        app.tap(navigation.getItemView(R.id.cart))
        assertTrue(app.waitForDestination(R.id.cart))
        assertTrue(toolbar.isShown)
        assertEquals("Корзина", toolbar.title)
        app.tap(navigation.getItemView(R.id.profile))
        assertTrue(app.waitForDestination(R.id.profile))
        app.tap(navigation.getItemView(R.id.home))
        assertTrue(app.waitForDestination(R.id.home))
        assertTrue(navigation.isShown)
        val cartItem = navigation.getItemView(R.id.cart) as android.view.ViewGroup
        val badge = (0 until cartItem.childCount).map(cartItem::getChildAt).filterIsInstance<QBadgeView>().single()
        app.waitUntil { badge.getBadgeText() == serverCount.toString() }
        assertEquals(serverCount.toString(), badge.getBadgeText())
    }

    /** Shop links open the cart and a product; another host's link is not routed. */
    @Test
    fun deepLinks() {
        signedIn()
        openLink("https://shop.example/cart")
        assertTrue(app.waitForDestination(R.id.cart))
    }

    /** The link opens its product once: back from it, the activity recreated (as on a rotation) stays where it was. */
    @Test
    fun productDeepLink() {
        signedIn()
        openLink("https://shop.example/items/3-sneakers")
        assertTrue(app.waitForDestination(R.id.product))
        assertEquals(3, app.navController.currentBackStackEntry!!.arguments!!.getInt("productId"))
        app.activity!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitForDestination(R.id.home))
        app.activity!!.recreate()
        app.idle(1000)
        assertEquals(R.id.home, app.navController.currentDestination!!.id)
    }

    @Test
    fun otherHostIsNotRouted() {
        signedIn()
        openLink("https://other.example/cart")
        assertTrue(app.waitForDestination(R.id.home))
        app.idle(1000)
        assertEquals(R.id.home, app.navController.currentDestination!!.id)
    }
}
