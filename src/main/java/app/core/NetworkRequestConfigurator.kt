/*
 * Configures a QR campaign request for the view model. Loading is set true in load and false in
 * loadContent, error messages (empty when null) are emitted, and items are passed to
 * QrCampaignsToUiContinuation.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.campaigns.QrCodeCampaign

class NetworkRequestConfigurator(private val viewModel: CampaignListViewModel) : kotlin.jvm.functions.Function1<NetworkRequestBuilder<List<QrCodeCampaign>>, kotlin.Unit> {
    override fun invoke(builder: NetworkRequestBuilder<List<QrCodeCampaign>>) {
        builder.load { viewModel.mutableLoading.value = true }
        builder.onError { viewModel.mutableMessage.emitSuccess(it.message.orEmpty()) }
        builder.loadItems(QrCampaignsToUiContinuation(viewModel))
        builder.loadContent { viewModel.mutableLoading.value = false }
    }
}
