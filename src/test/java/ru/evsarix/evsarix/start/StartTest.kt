package ru.evsarix.evsarix.start

import app.core.MainViewModel
import app.core.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.evsarix.evsarix.R

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val app = AppHarness()

    /** J1: the Application started Koin with the app's modules; the start's view models resolve. */
    @Test
    fun applicationStartsKoin() {
        val koin = GlobalContext.get()
        assertTrue(koin.getOrNull<SplashViewModel>() != null)
        assertTrue(koin.getOrNull<MainViewModel>() != null)
    }

    /** J2: a first run goes from the splash to the onboarding. */
    @Test
    fun firstRunRoutesToOnboarding() {
        app.launch()
        assertEquals(R.id.splash, app.navController.graph.startDestination)
        assertTrue("at ${app.navController.currentDestination}", app.waitForDestination(R.id.onboarding_brands))
    }
}
