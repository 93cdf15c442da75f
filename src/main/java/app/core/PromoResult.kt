/*
 * Parcelable outcome of a promo code request: Success holds the code, its value, the balance, the
 * gold status and an optional promotion with its label, while Failure holds an optional server
 * error.
 */
package app.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.evsarix.evsarix.network.evsarix.model.promo_code.PromoCodePromotion

sealed class PromoResult : Parcelable {

    @Parcelize
    data class Success(
        val promoCode: String,
        val promoCodeValue: Int,
        val currentBalance: Int,
        val isGoldStatusActive: Boolean,
        val promotion: PromoCodePromotion?,
        val promotionLabel: String?
    ) : PromoResult()

    @Parcelize
    data class Failure(
        val serverError: String?
    ) : PromoResult()
}
