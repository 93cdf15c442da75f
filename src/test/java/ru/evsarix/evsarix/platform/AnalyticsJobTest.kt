/*
 * Checks screen-view reports by reading Firebase Analytics' verbose log lines under tag FA from
 * Robolectric's ShadowLog, after a signed-in launch and a move from home to profile.
 */
package ru.evsarix.evsarix.platform

import android.util.Log
import app.core.getItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.start.AppHarness

/**
 * Screen reports to Firebase Analytics from the program's start, in a test class of its own: Firebase Analytics keeps its state for
 * the whole process, as it does on a device, so it is watched from the process's first start.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {
    @get:Rule
    val app = AppHarness()

    /** The screens the user reaches are reported to Firebase Analytics under their names and classes. */
    @Test
    fun screenViewsReachFirebaseAnalytics() {
        // Firebase Analytics' own verbose log (as with `setprop log.tag.FA VERBOSE` on a device).
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        app.signIn()
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        app.tap(activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getItemView(R.id.profile))
        assertTrue(app.waitForDestination(R.id.profile))
        // The profile report may be logged after navigation ends, so it is waited for; the splash
        // report was logged at start and is only checked.
        assertTrue(app.waitUntil { logged("Logging screen view with name, class: profile, ProfileFragment") })
        assertTrue(logged("Logging screen view with name, class: splash, SplashFragment"))
    }

    /**
     * Compares whole messages, so the screen name, the class and the separators must match
     * exactly.
     */
    private fun logged(message: String) = ShadowLog.getLogsForTag("FA").any { it.msg == message }
}
