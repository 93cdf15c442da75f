/*
 * Shows the details of one campaign taken from the navigation arguments. The view has a collapsing
 * header with the campaign image and name, above a list whose rows come from the view model. The
 * view model is built from those same arguments. Its items LiveData feeds a delegation adapter,
 * whose delegates hand location-link, map and action-button clicks back to this fragment. A share
 * menu item sends the campaign's name, description and url as text and then records a share event.
 */
package ru.evsarix.evsarix.ui.campaigns.details

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentCampaignDetailsBinding
import app.core.ActionButtonClickFunction
import app.core.AppBarOffsetListener
import app.core.BaseScreenFragment
import app.core.CampaignAnalytics
import app.core.CampaignDetailsFragmentArgs
import app.core.CampaignDetailsViewModel
import app.core.ContentShareEvent
import app.core.DelegationAdapter
import app.core.LocationsLinkHandler
import app.core.LocationsMapClickHandler
import app.core.BackClickListener
import app.core.ShareHelper
import app.core.campaignButtonAdapterDelegate
import app.core.campaignGroupHeaderAdapterDelegate
import app.core.campaignInfoAdapterDelegate
import app.core.campaignTextAdapterDelegate
import app.core.getAppCompatActivity
import app.core.loadImage
import timber.log.Timber

class CampaignDetailsFragment : BaseScreenFragment<CampaignDetailsViewModel>() {

    /**
     * The view model is created with the campaign and its type, so navigation arguments must be
     * present by the time it is first accessed.
     */
    override val viewModel: CampaignDetailsViewModel by viewModel {
        parametersOf(args.campaign, args.campaignType)
    }

    /**
     * The fragment itself is passed as the injection parameter.
     */
    val analytics: CampaignAnalytics by inject { parametersOf(this) }

    val args: CampaignDetailsFragmentArgs by navArgs()

    private val binding: FragmentCampaignDetailsBinding by viewBinding(CreateMethod.BIND)

    /**
     * The adapter is lazy, so it is built on first use, when the arguments are readable. Because
     * it belongs to the fragment, the same instance is reused when the view is recreated, and the
     * observer then refills it.
     */
    private val adapter by lazy {
        DelegationAdapter(
            campaignInfoAdapterDelegate(
                campaignType = args.campaignType,
                locationsLinkClickActon = LocationsLinkHandler(this),
                locationsMapClickActon = LocationsMapClickHandler(this)
            ),
            campaignButtonAdapterDelegate(
                campaignType = args.campaignType,
                buttonClickAction = ActionButtonClickFunction(this)
            ),
            campaignGroupHeaderAdapterDelegate(),
            campaignTextAdapterDelegate()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checking the tree count skips building the log string when no Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.i("Starting CampaignDetailsFragment, campaignId = ${args.campaign.id}, campaignType = ${args.campaignType}")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_campaign_details, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call, the fragment's menu callbacks are not invoked and the share item
        // never appears.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Returns true only for the share item; other ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_share -> {
                if (Timber.treeCount > 0) Timber.d("Sharing campaign")
                val campaignName = args.campaign.name
                val campaignDescription = args.campaign.description
                ShareHelper.shareText(
                    requireActivity(),
                    getString(R.string.campaign_details_share_title),
                    getString(
                        R.string.campaign_details_share_body,
                        campaignName,
                        campaignDescription,
                        args.campaign.url
                    )
                )
                // The share event is tracked after the share call returns, tagged with the content
                // type "campaign".
                screenTracker.track(ContentShareEvent("campaign"))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onBindViews() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed. Each
        // emission replaces the whole item list.
        viewModel.items.observe(viewLifecycleOwner) { dataItems ->
            adapter.setItems(dataItems)
        }
    }

    override fun onPrepareViews() {
        val campaign = args.campaign
        binding.run {
            imageViewHeader.loadImage(url = campaign.imageUrl, preview = campaign.imageThumbUrl)
            // The listener gets the header image through a lambda, and its second callback is
            // empty, so nothing extra runs on offset changes.
            appBar.addOnOffsetChangedListener(AppBarOffsetListener({ imageViewHeader }) { })
            collapsingToolbar.run {
                // The expanded title is transparent, so the campaign name shows only once the
                // toolbar collapses.
                setExpandedTitleColor(Color.TRANSPARENT)
                title = campaign.name
            }
            toolbar.setNavigationOnClickListener(BackClickListener(this@CampaignDetailsFragment))
            // If no AppCompat activity is returned, the toolbar is not installed as the support
            // action bar and the up arrow is not enabled.
            this@CampaignDetailsFragment.getAppCompatActivity()?.run {
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            recyclerViewCampaign.adapter = adapter
        }
    }

    override fun createConfiguration(): Configuration {
        return Configuration(
            layoutId = R.layout.fragment_campaign_details,
            screenName = "campaign_details",
            statusBarColor = R.color.transparent
        )
    }
}
