/*
 * Shows the campaigns of one campaign type, taken from navigation arguments, together with a
 * promo-code entry row, and mirrors view model state onto the screen. The view model is created
 * with that type, and onBindViews observes its items, loading flag, activation flag, activation
 * results and messages against the view lifecycle. One lazily built adapter serves every view
 * instance: campaign rows send clicks to a CampaignClickHandler, and promo-code rows pass
 * activations to the view model. Each activation result comes back as an event and is shown in a
 * dialog chosen by the result's shape.
 */
package ru.evsarix.evsarix.ui.campaigns.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.ajalt.timberkt.Timber
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentCampaignListBinding
import ru.evsarix.evsarix.models.campaigns.CampaignType
import ru.evsarix.evsarix.models.campaigns.CampaignUiModel
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignPromoCodeEnter
import ru.evsarix.evsarix.databinding.ItemCampaignBinding
import ru.evsarix.evsarix.databinding.ItemPromoCodeInputBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.core.DelegationAdapter
import app.core.BaseScreenFragment
import app.core.CampaignClickHandler
import app.core.CampaignListViewModel
import app.core.CampaignItemBindingInflater
import app.core.CampaignItemClickBinder
import app.core.CampaignListArgs
import app.core.FragmentTouchListener
import app.core.ListItem
import app.core.ParentLayoutInflater
import app.core.PromoCodeActivationCallback
import app.core.PromoCodeActivationResult
import app.core.PromoCodeClickBinder
import app.core.PromoCodeDialogFragment
import app.core.PromoCodeItemInflater
import app.core.ScreenEvent
import app.core.getAppCompatActivity
import app.core.hideKeyboardFromActivity
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar

class CampaignListFragment : BaseScreenFragment<CampaignListViewModel>(), PromoCodeDialogFragment.Listener {

    private val args: CampaignListArgs by navArgs()
    private val binding: FragmentCampaignListBinding by viewBinding(CreateMethod.BIND)
    /**
     * The campaign type reaches the view model as a Koin parameter; reading args goes through
     * navArgs, which throws if the fragment has no arguments.
     */
    override val viewModel: CampaignListViewModel by viewModel { parametersOf(args.campaignType) }

    override fun createConfiguration() = Configuration(
        R.layout.fragment_campaign_list,
        screenName = "campaign_list",
        showToolbar = true,
        showBottomNavigation = true
    )

    override fun onBindViews() {
        viewModel.items.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.loading.observe(viewLifecycleOwner) { binding.progressBar.setVisibilityWithDefaults(it) }
        viewModel.activated.observe(viewLifecycleOwner) { listener?.onNavigationVisibilityChanged(it) }
        // Only non-null content from getContentIfNotHandled opens a dialog.
        viewModel.result.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { activation ->
                val fragment: PromoCodeDialogFragment = when {
                    // This branch must come before the plain Success check: a Success carrying a
                    // non-null error would otherwise match the next branch and show the success
                    // dialog.
                    activation is PromoCodeActivationResult.Success && activation.error != null -> PromoCodeDialogFragment.Error()
                    activation is PromoCodeActivationResult.Success -> PromoCodeDialogFragment.Success()
                    else -> PromoCodeDialogFragment.Fallback()
                }
                // The dialog receives the whole activation result under this key; bundleOf accepts
                // it only if the value is a type a Bundle can hold, and throws
                // IllegalArgumentException otherwise.
                fragment.arguments = bundleOf("arg:promo_code_activation" to activation)
                fragment.show(childFragmentManager, "PromoCodeDialogFragment")
            }
        }
        viewModel.message.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The event's content is not used; every message shows the same generic
                // loading-error text.
                requireView().showSnackbar(getString(R.string.error_loading_data))
            }
        }
    }

    /**
     * The touch listener below does not call performClick, which is the lint check being
     * suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onPrepareViews() {
        getAppCompatActivity()?.supportActionBar?.apply {
            // Only QR_CODE gets the QR title; every other type falls through to the code title.
            title = when (args.campaignType) {
                CampaignType.QR_CODE -> getString(R.string.campaign_list_qr_title)
                else -> getString(R.string.campaign_list_code_title)
            }
            setDisplayHomeAsUpEnabled(true)
        }

        binding.recyclerViewCampaigns.apply {
            // The same adapter object is attached to each new RecyclerView, so its items stay in
            // the fragment field across view recreation.
            adapter = this@CampaignListFragment.adapter
            setOnTouchListener(FragmentTouchListener(this@CampaignListFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super; if the fragment is no longer attached, activity is null and hiding the
        // keyboard is skipped.
        activity?.hideKeyboardFromActivity()
    }

    /**
     * Built on first access, which happens in onBindViews or onPrepareViews, so viewModel is
     * already usable when the promo-code callback captures it.
     */
    private val adapter by lazy(::createAdapter)

    /**
     * Each delegate handles one ListItem subtype, campaigns or the promo-code row, and the adapter
     * picks the delegate by the type of each item.
     */
    private fun createAdapter() = DelegationAdapter(
        adapterDelegateViewBinding<CampaignUiModel, ListItem, ItemCampaignBinding>(
            viewBinding = CampaignItemBindingInflater,
            block = CampaignItemClickBinder(CampaignClickHandler(this)),
            layoutInflater = ParentLayoutInflater
        ),
        adapterDelegateViewBinding<CampaignPromoCodeEnter, ListItem, ItemPromoCodeInputBinding>(
            viewBinding = PromoCodeItemInflater,
            block = PromoCodeClickBinder(PromoCodeActivationCallback(viewModel)),
            layoutInflater = ParentLayoutInflater
        )
    )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_campaigns_list, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e { "Starting CampaignListFragment, campaignType = ${args.campaignType}" }

        // The screen event is tracked only for QR_CODE lists, once per fragment instance, and
        // again when the fragment is recreated.
        if (args.campaignType == CampaignType.QR_CODE) {
            screenTracker.track(ScreenEvent.QrCodeOpened)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // menu_map is reported as handled here; every other id goes to the base class.
            R.id.menu_map -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPromoCodeActivated(promoCodeActivation: PromoCodeActivationResult) {
    }
}
