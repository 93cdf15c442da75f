/*
 * Sealed, so a `when` over these events must handle all three cases.
 */
package app.core

/**
 * One-shot events of the cart screen.
 */
sealed class PromoEvent {
    data class MinDiscountNotSatisfied(val minDiscount: Int) : PromoEvent()
    /**
     * The flag defaults to false, so plain messages need only their text.
     */
    data class Message(val message: String, val isPromoWithAppliedBonuses: Boolean = false) : PromoEvent()
    data class OpenPromotion(val promotionId: Int) : PromoEvent()
}
