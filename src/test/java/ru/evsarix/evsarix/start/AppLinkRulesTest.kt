/*
 * Resolves sample links through the AppLinkHandler from Koin and checks each navigation command:
 * accepted hosts, case of segments, the slug's id and the web-view fallback.
 */
package ru.evsarix.evsarix.start

import android.net.Uri
import app.core.ActionGlobalSection
import app.core.ActionGlobalWebViewActivity
import app.core.AppLinkHandler
import app.core.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.evsarix.evsarix.R

/** The app-link chain that the Application registers: its hosts, segments and fallback. */
@RunWith(RobolectricTestRunner::class)
class AppLinkRulesTest {
    private fun resolve(link: String) = GlobalContext.get().get<AppLinkHandler>().resolve(Uri.parse(link))

    @Test
    fun hostsAndSegments() {
        // A host that only begins with the shop's domain resolves to nothing.
        assertNull(resolve("https://shop.example.evil.example/cart"))
        assertEquals(NavigationCommand.To(R.id.action_global_cart), resolve("https://www.shop.example/CART"))
        assertEquals(NavigationCommand.To(R.id.action_global_gold_status), resolve("https://shop-staging.example/gold"))
        val section = (resolve("https://shop.example/sections/12-shoes") as NavigationCommand.ToDirections).directions
        // The section id is the number before the slug's dash, so 12-shoes gives 12.
        assertEquals(12, (section as ActionGlobalSection).id)
    }

    @Test
    fun aLinkNoHandlerOpensGoesToTheWebView() {
        val link = "https://shop.example/items/not-a-number"
        // An items link whose id isn't a number falls back to the web view with the whole link.
        assertEquals(NavigationCommand.ToDirections(ActionGlobalWebViewActivity(link)), resolve(link))
    }
}
