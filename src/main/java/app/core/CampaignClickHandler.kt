/*
 * Handles a tap on a campaign in the campaign list by logging it, recording a click event with the
 * campaign name, and navigating to the campaign details screen.
 */
package app.core

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.campaigns.CampaignUiModel
import ru.evsarix.evsarix.ui.campaigns.list.CampaignListFragment
import timber.log.Timber

class CampaignClickHandler(
    private val receiver: CampaignListFragment
) : (CampaignUiModel) -> Unit {

    override fun invoke(campaign: CampaignUiModel) {
        val fragment = receiver as CampaignListFragment
        Timber.d("Campaign clicked $campaign")
        fragment.screenTracker.track(CampaignClickEvent(campaign.name))
        // The campaign and the list's current campaignType both go to the details screen as
        // arguments under these keys.
        fragment.findNavController().navigate(
            R.id.campaign_list_to_campaign_details,
            bundleOf("campaign" to campaign, "campaignType" to fragment.viewModel.campaignType)
        )
    }
}
