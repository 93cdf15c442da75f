package app.core

import ru.evsarix.evsarix.network.evsarix.model.campaigns.QrCodeCampaign

class NetworkRequestConfigurator(private val viewModel: CampaignListViewModel) : kotlin.jvm.functions.Function1<NetworkRequestBuilder<List<QrCodeCampaign>>, kotlin.Unit> {
    /**
     * Registers the four callbacks that route loading, error, result and success states back into
     * the view model.
     */
    override fun invoke(builder: NetworkRequestBuilder<List<QrCodeCampaign>>) {
        builder.onLoading(LoadingSuspendLambda(viewModel, null))
        builder.onError(ErrorSuspendLambda(viewModel, null))
        builder.onResult(QrCampaignsToUiContinuation(viewModel, null))
        builder.onSuccess(QrCodeCampaignsSuspendLambda(viewModel, null))
    }
}
