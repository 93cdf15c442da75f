package app.core

/**
 * Activates a promo code for the signed-in user; the server's answer, accepted or refused, as a
 * [PromoCodeActivationResult].
 */
class ActivatePromoCodeUseCase(private val repository: CampaignsRepository) {

    suspend operator fun invoke(code: String): PromoCodeActivationResult =
        when (val response = callApiResult { repository.activatePromoCode(code.trim()) }) {
            is ApiResult.Success -> with(response.value) {
                PromoCodeActivationResult.Success(
                    code = promoCode.code,
                    value = promoCode.value,
                    promotionLabel = promoCode.promotionLabel,
                    successContent = promotion?.successContent
                )
            }
            is ApiResult.InvalidInput -> PromoCodeActivationResult.Failure(response.reasons.firstOrNull()?.error)
            is ApiResult.Error -> PromoCodeActivationResult.Failure(null)
        }
}
