package app.core

import ru.evsarix.evsarix.models.campaigns.CampaignUiModel
import ru.evsarix.evsarix.ui.campaigns.list.CampaignListFragment

class CampaignClickHandler(
    private val receiver: CampaignListFragment
) : (CampaignUiModel) -> Unit {

    /**
     * Only a click from the App source is tracked, but every click is forwarded to the click
     * service together with its source.
     */
    override fun invoke(campaign: CampaignUiModel) {
        val fragment = receiver as CampaignListFragment
        AppLog.d("Campaign clicked $campaign")
        if (fragment.getArgs().source == CampaignListSource.App) {
            fragment.screenTracker().track(CampaignClickEvent(campaign.name))
        }
        (fragment.serviceLookup.value as CampaignClickService).onClick(campaign, fragment.getArgs().source)
    }
}
