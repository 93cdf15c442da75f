package app.core

/**
 * Activates a promo code for the signed-in user; the server's answer, accepted or refused, as a
 * [PromoCodeActivationResult]. An accepted code refreshes the user for the new balance and gold status.
 */
class ActivatePromoCodeUseCase(
    private val repository: CampaignsRepository,
    private val updateUserInfoUseCase: CheckoutRepository,
    private val goldStatusUtils: CartService
) {

    /**
     * The code is trimmed before it is sent. An invalid-input answer keeps only the first reason's
     * error, and any other error gives a Failure with no message.
     */
    suspend operator fun invoke(code: String): PromoCodeActivationResult =
        when (val response = callApiResult { repository.activatePromoCode(code.trim()) }) {
            is ApiResult.Success -> with(response.value) {
                // If the user refresh fails, the activation still succeeds; balance is then null.
                val user = (updateUserInfoUseCase.getNetworkUser() as? Result.Success)?.value
                // goldStatus is only checked when the user could be fetched, and is false
                // otherwise.
                PromoCodeActivationResult.Success(
                    code = promoCode.code,
                    value = promoCode.value,
                    promotionLabel = promoCode.promotionLabel,
                    successContent = promotion?.successContent,
                    balance = user?.balance,
                    goldStatus = user != null && goldStatusUtils.hasGoldStatus()
                )
            }
            is ApiResult.InvalidInput -> PromoCodeActivationResult.Failure(response.reasons.firstOrNull()?.error)
            is ApiResult.Error -> PromoCodeActivationResult.Failure(null)
        }
}
