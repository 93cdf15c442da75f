package app.core

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that loads the QR code campaigns of [viewModel] through [networkRequest]. */
fun fetchQrCodeCampaigns(viewModel: CampaignListViewModel): suspend CoroutineScope.() -> Unit = {
    networkRequest(QrCodeCampaignListFetcher(viewModel.repository), NetworkRequestConfigurator(viewModel))
}
