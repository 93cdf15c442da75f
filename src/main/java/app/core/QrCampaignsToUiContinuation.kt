/*
 * Converts each QR code campaign to its UI model, keeping the order, and publishes the whole list
 * to the view model's mutable items. An empty input publishes an empty list.
 */
package app.core

import ru.evsarix.evsarix.models.campaigns.CampaignUiModel
import ru.evsarix.evsarix.network.evsarix.model.campaigns.QrCodeCampaign

class QrCampaignsToUiContinuation(private val viewModel: CampaignListViewModel) : suspend (List<QrCodeCampaign>) -> Unit {
    override suspend fun invoke(campaigns: List<QrCodeCampaign>) {
        val campaignsList = ArrayList<CampaignUiModel>(campaigns.size)
        for (item in campaigns) {
            campaignsList.add(item.toUi())
        }
        this.viewModel.mutableItems.value = campaignsList
    }
}
