package app.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Outcome of applying a promo code, Parcelable so it can travel in a Bundle.
 */
sealed class PromoResult : Parcelable {

    @Parcelize
    data class Success(
        val promoCode: String,
        val promoCodeValue: Int,
        val currentBalance: Int,
        val isGoldStatusActive: Boolean,
        val promotion: PromotionInfo?,
        val promotionLabel: String?
    ) : PromoResult()

    @Parcelize
    data class Failure(
        val serverError: String?
    ) : PromoResult()
}
