package ru.evsarix.evsarix.ui.profile.gold

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentGoldStatusBinding
import app.core.AdapterDelegate2
import app.core.AdapterLayoutInitializer
import app.core.DelegationAdapter
import app.core.BaseScreenFragment
import app.core.BaseViewModel
import app.core.ContainerLayoutInit
import app.core.GoldAdvantagesBinder
import app.core.GoldAdvantagesInflater
import app.core.GoldAdvantagesPredicate
import app.core.GoldCollectionCallbacks
import app.core.GoldCollectionInflater
import app.core.GoldCollectionPredicate
import app.core.GoldExpandableFilter
import app.core.GoldGiftsCallback
import app.core.GoldGiftsInflater
import app.core.GoldGiftsPredicate
import app.core.GoldInfoBinder
import app.core.GoldInfoCardFilter
import app.core.GoldInfoInflater
import app.core.GoldInfoPredicate
import app.core.GoldItemClickHandler
import app.core.GoldLoyaltyTier
import app.core.GoldQuestionBinder
import app.core.GoldQuestionInflater
import app.core.GoldRepository
import app.core.GoldSectionTitleBinder
import app.core.GoldSectionTitleInflater
import app.core.GoldSectionTitlePredicate
import app.core.GoldStatusCollectionClickAdapter
import app.core.GoldStatusDelegate
import app.core.GoldStatusState
import app.core.GoldStatusViewModel
import app.core.GoldSupportBinder
import app.core.GoldSupportPredicate
import app.core.GoldTakeGiftClick
import app.core.GoldTitlePredicate
import app.core.ItemInflater
import app.core.ModuleDsl
import app.core.TitleFadeListener
import app.core.ToolbarNavigationClickListener
import app.core.ViewGroupBindingInflater
import app.core.getAppCompatActivity
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar

class GoldStatusFragment : BaseScreenFragment() {

    private val statusViewModel: GoldStatusViewModel by viewModel()

    private val binding: FragmentGoldStatusBinding by viewBinding(CreateMethod.BIND)

    val goldRepository: GoldRepository by inject { ModuleDsl.fragmentParameters(this) }

    /**
     * Built lazily on first access, so the adapter and its delegates outlive view recreation;
     * onPrepareViews reattaches the same instance to each new RecyclerView.
     */
    private val adapter: DelegationAdapter by lazy(::createAdapter)

    override fun getViewModel(): BaseViewModel = statusViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTracker.track(GoldLoyaltyTier.GOLD)
    }

    override fun onBindViews() {
        // Observers are tied to viewLifecycleOwner rather than the fragment, so they detach when
        // the view is destroyed and are not registered twice when it is recreated.
        statusViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.setVisibilityWithDefaults(isLoading)
        }

        statusViewModel.goldStatus.observe(viewLifecycleOwner) { status ->
            applyStatus(status)
        }

        // A mutable copy is handed over on every emission, so the adapter never shares the list
        // held by the view model.
        statusViewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items.toMutableList())
        }

        // getContentIfNotHandled yields content only once, so a message already shown is not shown
        // again when the observer re-subscribes after view recreation.
        statusViewModel.messageEvent.observe(viewLifecycleOwner) { eventMessage ->
            eventMessage.getContentIfNotHandled()?.let { message ->
                requireView().showSnackbar(message)
            }
        }

    }

    override fun onPrepareViews() {
        binding.toolbar.setNavigationOnClickListener(ToolbarNavigationClickListener(this))
        // The expiration-date text fades as the app bar collapses, leaving only the collapsing
        // toolbar title visible.
        binding.appBar.addOnOffsetChangedListener(
            TitleFadeListener(binding.textViewExpirationDate)
        )

        val activity = getAppCompatActivity()
        // When no AppCompatActivity hosts the fragment, the toolbar is not installed as the action
        // bar and the up arrow is not shown; the navigation click listener set above is still
        // attached.
        activity?.let {
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun createConfiguration(): BaseScreenFragment.Configuration {
        val configuration = BaseScreenFragment.Configuration(
            layoutId = R.layout.fragment_gold_status,
            themeName = "gold_status",
            themeStatusBar = R.color.status_bar_gold
        )
        return configuration
    }

    /**
     * Each item is rendered by the first delegate whose matcher accepts it, so matchers should not
     * overlap or the order below decides which layout wins.
     */
    private fun createAdapter(): DelegationAdapter = DelegationAdapter(
        statusInfoDelegate(),
        statusInfoTitleDelegate(),
        giftsDelegate(),
        statusInfoTextDelegate(),
        statusTitleDelegate(),
        collectionDelegate(),
        advantagesDelegate(),
        faqDelegate(),
        supportDelegate()
    )

    // Each delegate takes: layout, item matcher, view holder binder, layout inflater.
    private fun statusInfoDelegate() = AdapterDelegate2(
        R.layout.item_gold_status_info_card,
        GoldInfoCardFilter,
        ContainerLayoutInit,
        ItemInflater
    )

    private fun statusInfoTitleDelegate() = AdapterDelegate2(
        R.layout.item_gold_status_info_card_flat,
        GoldTitlePredicate,
        AdapterLayoutInitializer,
        GoldStatusDelegate
    )

    /**
     * Gift and collection clicks are routed back through this fragment, so these two delegates
     * hold a reference to it for the adapter's lifetime.
     */
    private fun giftsDelegate() = AdapterDelegate2(
        R.layout.item_golds_status_gifts,
        GoldGiftsPredicate,
        GoldGiftsCallback(GoldTakeGiftClick(this)),
        GoldGiftsInflater
    )

    private fun statusInfoTextDelegate() = AdapterDelegate2(
        R.layout.item_gold_status_info,
        GoldInfoPredicate,
        GoldInfoBinder,
        GoldInfoInflater
    )

    private fun statusTitleDelegate() = AdapterDelegate2(
        R.layout.item_gold_status_title,
        GoldSectionTitlePredicate,
        GoldSectionTitleBinder,
        GoldSectionTitleInflater
    )

    private fun collectionDelegate() = AdapterDelegate2(
        R.layout.item_gold_collection,
        GoldCollectionPredicate,
        GoldCollectionCallbacks(
            GoldItemClickHandler(this),
            GoldStatusCollectionClickAdapter(this)
        ),
        GoldCollectionInflater
    )

    private fun advantagesDelegate() = AdapterDelegate2(
        R.layout.item_gold_status_advantages,
        GoldAdvantagesPredicate,
        GoldAdvantagesBinder,
        GoldAdvantagesInflater
    )

    private fun faqDelegate() = AdapterDelegate2(
        R.layout.item_gold_status_expandable_question,
        GoldExpandableFilter,
        GoldQuestionBinder,
        GoldQuestionInflater
    )

    private fun supportDelegate() = AdapterDelegate2(
        R.layout.item_gold_status_support,
        GoldSupportPredicate,
        GoldSupportBinder,
        ViewGroupBindingInflater
    )

    /**
     * The when is exhaustive over the three states; a new GoldStatusState subtype must be handled
     * here or the header keeps the previous state's texts.
     */
    private fun applyStatus(status: GoldStatusState) {
        with(binding) {
            when (status) {
                is GoldStatusState.Active -> {
                    val daysLeft = status.days
                    val expireDate = status.expiresAt

                    // The day count is passed twice: once to select the plural form, once as the
                    // format argument, so 1 and 5 days pick different word forms for the same
                    // string.
                    collapsingToolbar.title = resources.getQuantityString(
                        R.plurals.common_days,
                        daysLeft,
                        daysLeft
                    )
                    textViewExpirationDate.text = getString(
                        R.string.gold_status_expires_at,
                        expireDate
                    )
                }
                is GoldStatusState.Expired -> {
                    val expiredDate = status.expiredAt

                    collapsingToolbar.title = getString(R.string.gold_status_inactive_title)
                    textViewExpirationDate.text = getString(
                        R.string.gold_status_expired_at,
                        expiredDate
                    )
                }
                is GoldStatusState.NotAssigned -> {
                    collapsingToolbar.title = getString(R.string.profile_gold_status_title)
                    // Unlike the other branches, this text takes no format argument, as there is
                    // no date to show.
                    textViewExpirationDate.setText(R.string.gold_status_not_assigned)
                }
            }
        }
    }
}
