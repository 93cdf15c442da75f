package app.core

import ru.evsarix.evsarix.ui.campaigns.list.CampaignListViewModel

/**
 * Forwards the promo code unchanged to the message stream as a success.
 */
suspend fun CampaignListViewModel.emitPromoCode(promoCode: String) = message.emitSuccess(promoCode)
