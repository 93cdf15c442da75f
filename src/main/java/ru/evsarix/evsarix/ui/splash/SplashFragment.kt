/*
 * Splash screen that gives its layout, screen name and light status bar to BaseScreenFragment
 * through createConfiguration, with its SplashViewModel supplied by Koin.
 */
package ru.evsarix.evsarix.ui.splash

import app.core.BaseScreenFragment
import app.core.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R

internal class SplashFragment : BaseScreenFragment<SplashViewModel>() {

    override fun createConfiguration() = Configuration(
            layoutId = R.layout.fragment_splash,
            screenName = "splash",
            statusBarColor = R.color.status_bar_light,
            lightStatusBar = true
        )

    override val viewModel: SplashViewModel by viewModel()
}
