/*
 * Publishes a promo code as a success on the view model's message stream.
 */
package app.core

suspend fun CampaignListViewModel.emitPromoCode(promoCode: String) = mutableMessage.emitSuccess(promoCode)
