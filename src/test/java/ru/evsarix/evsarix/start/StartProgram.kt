package ru.evsarix.evsarix.start

import app.core.getItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.evsarix.evsarix.R

/**
 * The program run by build/start.sh (not part of `mvn test`): the stub server, MainActivity as the
 * launcher starts it, a PNG of each screen it shows in target/ — the first run (splash, onboarding),
 * then a signed-in start (splash, home) and the tabs of the bottom navigation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @get:Rule
    val app = AppHarness()

    /**
     * The counter numbers the files in the order shown, so they sort as the screens appeared:
     * screen-01-splash, screen-02-onboarding, and so on.
     */
    private var shot = 0

    private fun capture(name: String) {
        // This lets pending layout and drawing work run before the window is drawn.
        app.idle(200)
        val file = app.screenshot("screen-%02d-%s".format(++shot, name))
        println("Screen ${app.navController.currentDestination?.label}: $file")
    }

    @Test
    fun start() {
        println("Stub server: ${app.server.url}")
        app.launch()
        capture("splash")
        app.waitForDestination(R.id.onboarding_brands)
        capture("onboarding")
        // The first activity is destroyed before signing in, so the second launch is a fresh
        // start. after() then steps only the newer controller.
        app.activity!!.pause().stop().destroy()

        // The preferences outlive the destroyed activity within the test, so the next launch
        // starts signed in.
        app.signIn()
        val activity = app.launch()
        capture("splash-signed-in")
        app.waitForDestination(R.id.home)
        capture("home")
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        for ((tab, name) in listOf(R.id.cart to "cart", R.id.profile to "profile", R.id.home to "home-again")) {
            app.tap(navigation.getItemView(tab))
            // The result is not asserted: the program saves whatever screen shows, even after a
            // timeout.
            app.waitForDestination(tab)
            capture(name)
        }
    }
}
