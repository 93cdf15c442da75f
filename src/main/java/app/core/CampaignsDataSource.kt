/*
 * Suspending calls that fetch both campaign lists and a single promo-code campaign by its id; each
 * must run inside a coroutine.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.campaigns.PromoCodeCampaign
import ru.evsarix.evsarix.network.evsarix.model.campaigns.QrCodeCampaign

/** The promo-code and QR-code campaigns of the backend. */
interface CampaignsDataSource {
    suspend fun getQrCodeCampaignList(): List<QrCodeCampaign>

    suspend fun getPromoCodeCampaignsList(): List<PromoCodeCampaign>

    suspend fun getPromoCodeCampaign(promoCodeCampaignId: Int): PromoCodeCampaign
}
