/*
 * Builds the campaign details list once, on creation, and publishes it through items, a read-only
 * view of mutableItems.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignActionButton
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignGroupHeader
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignHeader
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignInfo
import ru.evsarix.evsarix.models.campaigns.CampaignType
import ru.evsarix.evsarix.models.campaigns.CampaignUiModel

/**
 * The details of one campaign: its header (dates, conditions, shops), the action button of its
 * type and the steps of taking part.
 */
class CampaignDetailsViewModel(
    dispatchers: CoroutineDispatchers,
    val campaign: CampaignUiModel,
    val campaignType: CampaignType
) : BaseViewModel(dispatchers) {

    val mutableItems = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = mutableItems

    override fun onCreate() {
        val steps = campaign.instructionSteps.orEmpty()
        // The order is header, action button, then a group header only when steps exist, then one
        // CampaignInfo per step. orEmpty treats null steps as none, so null gives 2 items and 3
        // steps give 6.
        mutableItems.value = listOf(CampaignHeader(campaign), CampaignActionButton) +
            (if (steps.isEmpty()) emptyList() else listOf(CampaignGroupHeader(R.string.campaign_details_instruction))) +
            steps.map { CampaignInfo(text = it) }
    }
}
