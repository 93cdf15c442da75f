package app.core

import kotlinx.coroutines.CoroutineScope
import ru.evsarix.evsarix.network.evsarix.model.campaigns.PromoCodeCampaign

class FetchPromoCodeCampaigns(
    private val viewModel: CampaignListViewModel
) {
    /**
     * `scope` is accepted but not used here.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        networkRequest(
            source = PromoCodeCampaignsSource(viewModel.campaignsRepository),
            configure = PromoCodeNetworkConfigurator(viewModel),
        )
    }

    private class PromoCodeCampaignsSource(
        private val repository: CampaignsDataSource
    ) : suspend () -> List<PromoCodeCampaign> {
        override suspend fun invoke(): List<PromoCodeCampaign> =
            repository.getPromoCodeCampaignsList()
    }

    private class PromoCodeNetworkConfigurator(
        private val viewModel: CampaignListViewModel
    ) : (NetworkRequestBuilder) -> Unit {
        override fun invoke(builder: NetworkRequestBuilder) {
            builder.onSuccess(handler = OnPromoCodeCampaignsLoaded(viewModel))
            builder.onError(handler = ShowFeedbackOnError(viewModel))
            // An empty result is routed to a separate handler, not to success.
            builder.onEmpty(handler = FlagCheckoutCampaignsError(viewModel))
            // Runs after success, error or empty alike, so the loading flag is always cleared.
            builder.onFinally(handler = { viewModel.campaignsLoading.value = false })
        }
    }
}
