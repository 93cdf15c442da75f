/*
 * Each of the four methods runs its CategoriesApi call inside withContext on
 * dispatchers.defaultDispatcher() and returns the API result unchanged. The three overrides
 * implement CampaignsDataSource, while activatePromoCode first wraps the code string in a
 * PromoCodeActivationRequest. Any exception from the API is rethrown by withContext to the caller.
 */
package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.campaigns.PromoCodeCampaign
import ru.evsarix.evsarix.network.evsarix.model.campaigns.QrCodeCampaign
import ru.evsarix.evsarix.network.evsarix.model.promo_code.PromoCodeActivationRequest
import ru.evsarix.evsarix.network.evsarix.model.promo_code.PromoCodeResponse

/**
 * The constructor parameter goes to DispatchersHolder, whose dispatchers member is the one the
 * method bodies use.
 */
class CampaignsRepository(
        dispatchers: CoroutineDispatchers,
        private val api: CategoriesApi
) : DispatchersHolder(dispatchers), CampaignsDataSource {

    override suspend fun getQrCodeCampaignList(): List<QrCodeCampaign> =
            withContext(dispatchers.defaultDispatcher()) { api.getQrCodeCampaignList() }

    override suspend fun getPromoCodeCampaignsList(): List<PromoCodeCampaign> =
            withContext(dispatchers.defaultDispatcher()) { api.getPromoCodeCampaignsList() }

    /**
     * The id is passed through without local checks, so any rejection comes from the API call.
     */
    override suspend fun getPromoCodeCampaign(promoCodeCampaignId: Int): PromoCodeCampaign =
            withContext(dispatchers.defaultDispatcher()) { api.getPromoCodeCampaign(promoCodeCampaignId) }

    /**
     * Activates a campaign's promo code for the signed-in user.
     */
    suspend fun activatePromoCode(code: String): PromoCodeResponse =
            withContext(dispatchers.defaultDispatcher()) { api.activatePromoCode(PromoCodeActivationRequest(code)) }
}
