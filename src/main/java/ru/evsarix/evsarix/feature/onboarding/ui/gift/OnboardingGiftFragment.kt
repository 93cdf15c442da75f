/*
 * Runs the onboarding gift screen, whose two buttons end onboarding and send the user either to
 * registration or to login. Both click handlers follow the same order: mark onboarding as shown
 * through the injected OnboardingViewModel, track the target screen, then open it. This sets the
 * flag before navigation leaves the screen.
 */
package ru.evsarix.evsarix.feature.onboarding.ui.gift

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import app.core.BaseScreenFragment
import app.core.OnboardingLoginScreen
import app.core.OnboardingRegisterScreen
import app.core.OnboardingViewModel
import app.core.SafeClickListener
import app.core.setMarginsWithDefaults
import app.core.statusBarHeight
import org.koin.android.ext.android.inject
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.feature.onboarding.databinding.OnboardingFragmentGiftBinding

class OnboardingGiftFragment : BaseScreenFragment<OnboardingViewModel>() {

    private val binding: OnboardingFragmentGiftBinding by viewBinding(
        OnboardingFragmentGiftBinding::class.java,
        CreateMethod.BIND
    )

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.onboarding__fragment_gift,
        screenName = "onboarding_gift",
        statusBarColor = R.color.status_bar_light,
        lightStatusBar = true
    )

    override fun onPrepareViews() {
        binding.buttonRegister.setOnClickListener(SafeClickListener(500L) {
            presenter.run {
                setOnboardingShownUseCase.execute()
                screenTracker.track(OnboardingRegisterScreen)
                openScreen(navigation.toRegister())
            }
        })

        binding.buttonAlreadyHasAccount.setOnClickListener(SafeClickListener(500L) {
            presenter.run {
                setOnboardingShownUseCase.execute()
                screenTracker.track(OnboardingLoginScreen)
                openScreen(navigation.toLogin())
            }
        })

        // Moves the title's top margin down by the status bar height so the title starts below the
        // status bar.
        binding.textViewTitle.setMarginsWithDefaults(top = requireContext().statusBarHeight())
    }

    /**
     * Koin supplies this lazily on first access, and viewModel returns the same instance to
     * BaseScreenFragment.
     */
    private val presenter: OnboardingViewModel by inject()

    override val viewModel: OnboardingViewModel
        get() = presenter
}
