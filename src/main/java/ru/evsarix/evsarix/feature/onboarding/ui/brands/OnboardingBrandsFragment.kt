/*
 * Onboarding screen that shows brands in three horizontal rows and offers a continue action and a
 * login action. onPrepareViews attaches each RecyclerView to its own adapter, giving each row its
 * own negative-offset resource and a shared item margin. onBindViews then has each adapter observe
 * the matching brand LiveData from the Koin-injected view model. Both button taps go only to the
 * view model. Because the adapters are created lazily, setup and observation use the same adapter
 * instance whichever runs first.
 */
package ru.evsarix.evsarix.feature.onboarding.ui.brands

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseScreenFragment
import app.core.BrandItemBinder
import app.core.BrandItemDecoration
import app.core.BrandItemDelegate
import app.core.BrandItemDiff
import app.core.BrandItemFactory
import app.core.DiffPredicate
import app.core.DimensionOffsetResolver
import app.core.OnboardingBrandsViewModel
import app.core.SafeClickListener
import app.core.statusBarHeight
import app.core.setMarginsWithDefaults
import org.koin.android.ext.android.inject
import ru.evsarix.evsarix.R
import app.core.DelegationAdapter
import ru.evsarix.evsarix.feature.onboarding.databinding.OnboardingFragmentBrandsBinding
import ru.evsarix.evsarix.feature.onboarding.util.NoScrollLinearLayoutManager

class OnboardingBrandsFragment : BaseScreenFragment<OnboardingBrandsViewModel>() {

    override val viewModel: OnboardingBrandsViewModel by inject()
    /**
     * CreateMethod.BIND binds to a view that already exists, inflated from the layout named in
     * createConfiguration.
     */
    private val binding: OnboardingFragmentBrandsBinding by viewBinding(
        OnboardingFragmentBrandsBinding::class.java,
        CreateMethod.BIND
    )

    /**
     * These are three distinct instances, one per row. Each is built on first access, so
     * setupRecyclerView and the observers in onBindViews get the same object.
     */
    private val firstAdapter: DelegationAdapter by lazy(::createAdapter)
    private val secondAdapter: DelegationAdapter by lazy(::createAdapter)
    private val thirdAdapter: DelegationAdapter by lazy(::createAdapter)


    override fun onPrepareViews() {
        // Turns dimension resources into Int pixel values, which are passed on as the offsets and
        // the margin.
        val dimension = DimensionOffsetResolver(this)
        val itemMargin = dimension(R.dimen.onboarding__brand_item_margin)

        val offset1 = dimension(R.dimen.onboarding__brand_negative_offset_1)
        val offset2 = dimension(R.dimen.onboarding__brand_negative_offset_2)
        val offset3 = dimension(R.dimen.onboarding__brand_negative_offset_3)

        with(binding.layoutBrands) {
            setupRecyclerView(recyclerView1, firstAdapter, offset1, itemMargin)
            setupRecyclerView(recyclerView2, secondAdapter, offset2, itemMargin)
            setupRecyclerView(recyclerView3, thirdAdapter, offset3, itemMargin)
        }

        with(binding) {
            // Both buttons pass through SafeClickListener with a 500 ms argument and only forward
            // the tap to the view model.
            buttonContinue.setOnClickListener(SafeClickListener(500L) {
                viewModel.onContinue()
            })

            buttonAlreadyHasAccount.setOnClickListener(SafeClickListener(500L) {
                viewModel.onLogin()
            })

            val context = requireContext()
            // Uses the status bar height as the header's top margin, so the header sits below the
            // status bar.
            layoutHeader.root.setMarginsWithDefaults(top = requireContext().statusBarHeight())
        }
    }

    override fun onBindViews() {

        with(viewModel) {
            // The observers are tied to viewLifecycleOwner, so they stop with the view, and each
            // emission replaces the items of its own row.
            firstBrands.observe(viewLifecycleOwner, firstAdapter::setItems)
            secondBrands.observe(viewLifecycleOwner, secondAdapter::setItems)
            thirdBrands.observe(viewLifecycleOwner, thirdAdapter::setItems)
        }
    }

    override fun createConfiguration(): BaseScreenFragment.Configuration {
        return BaseScreenFragment.Configuration(
            layoutId = R.layout.onboarding__fragment_brands,
            screenName = "onboarding_brands",
            statusBarColor = R.color.status_bar_light,
            lightStatusBar = true
        )
    }

    /**
     * The negativeMargin value differs per row, while margin is the same for all three.
     */
    private fun setupRecyclerView(rv: RecyclerView, adapter: DelegationAdapter, negativeMargin: Int, margin: Int) {

        // Horizontal layout that is not reversed.
        rv.layoutManager = NoScrollLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rv.adapter = adapter
        rv.addItemDecoration(BrandItemDecoration(negativeMargin, margin))
    }

    /**
     * Each call builds a fresh adapter with a single brand delegate, so no two rows share adapter
     * state.
     */
    private fun createAdapter(): DelegationAdapter {
        return DelegationAdapter(
            BrandItemDelegate(BrandItemFactory, DiffPredicate, BrandItemBinder, BrandItemDiff)
        )
    }
}
