/*
 * Runs the home screen, a tabbed pager whose pages come from an adapter titled by a string array.
 * If the navigation arguments carry a registration result, it also shows a bonus dialog once. This
 * fragment listens for page changes and uses them to enable a back callback only when the pager is
 * away from the first page, so Back first returns to page 0. Once on page 0, Back falls through to
 * the default handling. The callback is registered against the view lifecycle, so it goes away
 * with the view.
 */
package ru.evsarix.evsarix.ui.home

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.core.BaseScreenFragment
import app.core.CategoryPagerAdapter
import app.core.DialogRegistrationBonusFragment
import app.core.RegistrationResultArgs
import app.core.ScopedViewModel
import app.core.setVisibilityWithDefaults
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentHomeBinding

class HomeFragment : BaseScreenFragment<ScopedViewModel>(), ViewPager.OnPageChangeListener {
    /**
     * A plain field, so it only stops the dialog from reappearing on later onStart calls of this
     * same fragment instance.
     */
    private var bonusShown = false

    private val registrationResult by navArgs<RegistrationResultArgs>()

    private val binding: FragmentHomeBinding by viewBinding(CreateMethod.BIND)

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_home,
        screenName = "home",
        showBottomNavigation = true
    )

    override val viewModel: ScopedViewModel by viewModel()

    /**
     * Starts disabled because the pager opens on page 0.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Moving to page 0 fires onPageSelected(0), which disables this callback again.
            binding.viewPager.setCurrentItem(0)
        }
    }

    override fun onPageSelected(position: Int) {
        // For example, position 2 enables the callback and position 0 disables it.
        backPressedCallback.isEnabled = position != 0
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // do nothing
    }

    override fun onPageScrollStateChanged(state: Int) {
        // do nothing
    }

    override fun onStart() {
        super.onStart()
        val result = registrationResult.result
        // Needs both a result in the arguments and no dialog shown yet.
        if (result != null && !bonusShown) {
            bonusShown = true
            DialogRegistrationBonusFragment
                .create(
                    bonus = result.bonus, value = result.promoCodeValue
                )
                .show(childFragmentManager, null)
        }
    }

    override fun onPrepareViews() {
        val tabTitles = resources.getStringArray(R.array.home_tabs_titles)
        binding.apply {
            appBar.setVisibilityWithDefaults(true)
            viewPager.adapter = CategoryPagerAdapter(
                fragmentManager = childFragmentManager,
                titles = tabTitles
            )
            viewPager.addOnPageChangeListener(this@HomeFragment)
            tabLayout.setupWithViewPager(viewPager)
        }
        // Tied to viewLifecycleOwner, so each new view registers the callback once and it is
        // removed when that view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
