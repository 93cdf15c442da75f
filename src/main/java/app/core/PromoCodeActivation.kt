/*
 * Activates the promo code through the view model's repository, then publishes a success result
 * built from the reply. A failure thrown by the repository reaches the caller and leaves the value
 * unchanged.
 */
package app.core

class PromoCodeActivation(
    private val viewModel: ScannerViewModel,
    private val promoCode: String
) {

    suspend fun activate() {
        viewModel.promoCodeActivation.value = with(viewModel.campaignsRepository.activatePromoCode(promoCode)) {
            PromoCodeActivationResult.Success(promoCode.code, promoCode.value, promoCode.promotionLabel, promotion?.successContent)
        }
    }
}
