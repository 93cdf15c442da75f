/*
 * Loads promo code campaigns from the view model's repository and publishes them to the campaign
 * list. A NetworkRequestBuilder gets a source that calls the repository. It is then configured
 * with success, error and completion handlers, and execute runs it.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignPromoCodeEnter
import ru.evsarix.evsarix.network.evsarix.model.campaigns.PromoCodeCampaign

class FetchPromoCodeCampaigns(
    private val viewModel: CampaignListViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        NetworkRequestBuilder(PromoCodeCampaignsSource(viewModel.repository))
            .apply(PromoCodeNetworkConfigurator(viewModel)).execute()
    }

    private class PromoCodeCampaignsSource(
        private val repository: CampaignsDataSource
    ) : suspend () -> List<PromoCodeCampaign> {
        override suspend fun invoke(): List<PromoCodeCampaign> =
            repository.getPromoCodeCampaignsList()
    }

    private class PromoCodeNetworkConfigurator(
        private val viewModel: CampaignListViewModel
    ) : (NetworkRequestBuilder<List<PromoCodeCampaign>>) -> Unit {
        override fun invoke(builder: NetworkRequestBuilder<List<PromoCodeCampaign>>) {
            // On success the list is replaced, not merged: a CampaignPromoCodeEnter entry comes
            // first, then each campaign mapped by toUi.
            builder.loadItems { items -> viewModel.mutableItems.value = listOf(CampaignPromoCodeEnter) + items.map { it.toUi() } }
            // A null error message is emitted as an empty string.
            builder.onError { viewModel.emitPromoCode(it.message.orEmpty()) }
            // Runs after success or error alike, so the loading flag is always cleared.
            @Suppress("UNCHECKED_CAST")
            builder.loadContent(PromoCodeCampaignsContinuation(viewModel, null) as suspend () -> Unit)
        }
    }
}
