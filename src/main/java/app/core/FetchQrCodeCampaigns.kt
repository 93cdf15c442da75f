package app.core

import kotlinx.coroutines.CoroutineScope
import ru.evsarix.evsarix.network.evsarix.model.campaigns.QrCodeCampaign

/** Coroutine body that loads the QR code campaigns of [viewModel] through [networkRequest]. */
fun fetchQrCodeCampaigns(viewModel: CampaignListViewModel): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    NetworkRequestBuilder<List<QrCodeCampaign>>(QrCodeCampaignListFetcher(viewModel.repository) as suspend () -> List<QrCodeCampaign>)
        .also { NetworkRequestConfigurator(viewModel).invoke(it) }.execute()
}
