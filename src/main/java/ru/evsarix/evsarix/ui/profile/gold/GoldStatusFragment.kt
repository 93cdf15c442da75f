/*
 * Shows the gold loyalty status screen: a collapsing header that describes the current status, and
 * a list of cards built from what the view model publishes. The fragment observes four view model
 * streams with the view lifecycle: loading, status, list items and one-off messages. Status
 * changes go to applyStatus, which rewrites the header. Item lists go to a lazily built
 * DelegationAdapter made of nine delegates. Each delegate pairs one item type with a layout, a
 * matcher and a binder.
 */
package ru.evsarix.evsarix.ui.profile.gold

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.gold.GoldExpandableQuestion
import ru.evsarix.evsarix.data.model.ui.gold.GoldGifts
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfo
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCard
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCardFlat
import ru.evsarix.evsarix.data.model.ui.gold.GoldStatusAdvantages
import ru.evsarix.evsarix.data.model.ui.gold.GoldStatusSupport
import ru.evsarix.evsarix.data.model.ui.gold.GoldTitle
import ru.evsarix.evsarix.databinding.FragmentGoldStatusBinding
import ru.evsarix.evsarix.models.home.CollectionUiModel
import app.core.DelegationAdapter
import app.core.BaseScreenFragment
import app.core.ContainerLayoutInit
import app.core.GoldAdvantagesPredicate
import app.core.GoldCollectionCallbacks
import app.core.GoldCollectionPredicate
import app.core.GoldExpandableFilter
import app.core.GoldGiftsCallback
import app.core.GoldGiftsPredicate
import app.core.GoldInfoBinder
import app.core.GoldInfoCardFilter
import app.core.GoldInfoPredicate
import app.core.GoldItemClickHandler
import app.core.GoldLoyaltyTier
import app.core.GoldQuestionBinder
import app.core.GoldStatusCollectionClickAdapter
import app.core.GoldStatusDelegate
import app.core.GoldStatusState
import app.core.GoldStatusViewModel
import app.core.GoldSupportBinder
import app.core.GoldSupportPredicate
import app.core.GoldTakeGiftClick
import app.core.GoldTitleInitializer
import app.core.GoldTitlePredicate
import app.core.InfoCardInitializer
import app.core.InfoCardPredicate
import app.core.ListItem
import app.core.TitleFadeListener
import app.core.ToolbarNavigationClickListener
import app.core.getAppCompatActivity
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

class GoldStatusFragment : BaseScreenFragment<GoldStatusViewModel>() {

    /**
     * Koin supplies the instance, and the overridden viewModel property returns this same object,
     * so the base class and this fragment share one view model.
     */
    private val statusViewModel: GoldStatusViewModel by viewModel()

    /**
     * CreateMethod.BIND binds to the view already inflated from the layout given in
     * createConfiguration, so the binding must not be read before that view exists.
     */
    private val binding: FragmentGoldStatusBinding by viewBinding(CreateMethod.BIND)

    /**
     * The adapter is built on first access, normally when it is assigned to the RecyclerView, and
     * the same instance is reused afterwards.
     */
    private val adapter: DelegationAdapter by lazy(::createAdapter)

    override val viewModel: GoldStatusViewModel get() = statusViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs each time this fragment instance is created, before any view exists.
        screenTracker.track(GoldLoyaltyTier)
    }

    override fun onBindViews() {
        // Observing with viewLifecycleOwner ties every observer below to the current view, so a
        // recreated view gets fresh observers instead of stacked ones.
        statusViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.setVisibilityWithDefaults(isLoading)
        }

        statusViewModel.goldStatus.observe(viewLifecycleOwner) { status ->
            applyStatus(status)
        }

        // The adapter gets a mutable copy of the published list rather than the list itself.
        statusViewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items.toMutableList())
        }

        // A snackbar appears only when getContentIfNotHandled returns a non-null message.
        statusViewModel.messageEvent.observe(viewLifecycleOwner) { eventMessage ->
            eventMessage.getContentIfNotHandled()?.let { message ->
                requireView().showSnackbar(message)
            }
        }

    }

    override fun onPrepareViews() {
        binding.toolbar.setNavigationOnClickListener(ToolbarNavigationClickListener(this))
        // The listener receives the expiration text view and reacts to the app bar's collapse
        // offset.
        binding.appBar.addOnOffsetChangedListener(
            TitleFadeListener(binding.textViewExpirationDate)
        )

        // If no AppCompatActivity is available, the toolbar is not installed as the action bar and
        // no up arrow is enabled. The navigation click listener set above stays attached either
        // way.
        val activity = getAppCompatActivity()
        activity?.let {
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Supplies the layout the binding is bound to, the screen name and the gold status bar color.
     */
    override fun createConfiguration(): BaseScreenFragment.Configuration {
        val configuration = BaseScreenFragment.Configuration(
            layoutId = R.layout.fragment_gold_status,
            screenName = "gold_status",
            statusBarColor = R.color.status_bar_gold
        )
        return configuration
    }

    /**
     * Every delegate below maps one item class to one layout. An item is drawn only if some
     * delegate here accepts its type.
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
    private fun statusInfoDelegate() = adapterDelegateLayoutContainer<GoldInfoCard, ListItem>(
        R.layout.item_gold_status_info_card,
        GoldInfoCardFilter,
        block = ContainerLayoutInit
    )

    private fun statusInfoTitleDelegate() = adapterDelegateLayoutContainer<GoldInfoCardFlat, ListItem>(
        R.layout.item_gold_status_info_card_flat,
        InfoCardPredicate,
        block = InfoCardInitializer
    )

    /**
     * Taps on the take-gift action are routed back to this fragment through GoldTakeGiftClick.
     */
    private fun giftsDelegate() = adapterDelegateLayoutContainer<GoldGifts, ListItem>(
        R.layout.item_golds_status_gifts,
        GoldGiftsPredicate,
        block = GoldGiftsCallback(GoldTakeGiftClick(this))
    )

    private fun statusInfoTextDelegate() = adapterDelegateLayoutContainer<GoldInfo, ListItem>(
        R.layout.item_gold_status_info,
        GoldInfoPredicate,
        block = GoldInfoBinder
    )

    private fun statusTitleDelegate() = adapterDelegateLayoutContainer<GoldTitle, ListItem>(
        R.layout.item_gold_status_title,
        GoldTitlePredicate,
        block = GoldTitleInitializer
    )

    /**
     * Collection items get two handlers, and both receive this fragment.
     */
    private fun collectionDelegate() = adapterDelegateLayoutContainer<CollectionUiModel, ListItem>(
        R.layout.item_gold_collection,
        GoldCollectionPredicate,
        block = GoldCollectionCallbacks(
            GoldItemClickHandler(this),
            GoldStatusCollectionClickAdapter(this)
        )
    )

    private fun advantagesDelegate() = adapterDelegateLayoutContainer<GoldStatusAdvantages, ListItem>(
        R.layout.item_gold_status_advantages,
        GoldAdvantagesPredicate,
        block = GoldStatusDelegate
    )

    /**
     * Unlike the other delegates, this one gets its matcher through GoldExpandableFilter.instance.
     */
    private fun faqDelegate() = adapterDelegateLayoutContainer<GoldExpandableQuestion, ListItem>(
        R.layout.item_gold_status_expandable_question,
        GoldExpandableFilter.instance,
        block = GoldQuestionBinder
    )

    private fun supportDelegate() = adapterDelegateLayoutContainer<GoldStatusSupport, ListItem>(
        R.layout.item_gold_status_support,
        GoldSupportPredicate,
        block = GoldSupportBinder
    )

    /**
     * Each state sets both the collapsing toolbar title and the expiration line, so switching
     * states never leaves text from the previous state.
     */
    private fun applyStatus(status: GoldStatusState) {
        with(binding) {
            when (status) {
                is GoldStatusState.Active -> {
                    val daysLeft = status.days
                    val expireDate = status.expiresAt

                    // daysLeft serves as both the plural selector and the format argument. For
                    // example, 5 picks the locale's plural form for 5 and writes 5 into it, and 1
                    // picks the singular form.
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

                    // An expired status shows a fixed inactive title, and the date appears only in
                    // the second line.
                    collapsingToolbar.title = getString(R.string.gold_status_inactive_title)
                    textViewExpirationDate.text = getString(
                        R.string.gold_status_expired_at,
                        expiredDate
                    )
                }
                is GoldStatusState.NotAssigned -> {
                    // When no status is assigned there is no date, so both texts come straight
                    // from fixed resources.
                    collapsingToolbar.title = getString(R.string.profile_gold_status_title)
                    textViewExpirationDate.setText(R.string.gold_status_not_assigned)
                }
            }
        }
    }
}
