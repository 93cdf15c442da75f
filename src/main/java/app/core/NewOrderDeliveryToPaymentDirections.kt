/*
 * Navigation directions for the action from the new-order delivery screen to payment, carrying an
 * optional loyalty promotion. getArguments packs the promotion into a Bundle under the key
 * loyaltyPromotion. equals, hashCode and toString depend only on that value, so two directions
 * with equal promotions compare equal.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.promotions.LoyaltyCardPromotionUiModel
import java.io.Serializable

/**
 * Реализация для [NavDirections]
 * обеспечивает переход с экрана доставки нового заказа на экран оплаты
 *
 * @param loyaltyPromotion модель [LoyaltyCardPromotionUiModel]
 */
class NewOrderDeliveryToPaymentDirections(
    private val loyaltyPromotion: LoyaltyCardPromotionUiModel?
) : NavDirections {
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The checks test the model class, not the value, so every call takes the same branch,
            // and a null promotion is still stored as a null Parcelable or Serializable.
            if (Parcelable::class.java.isAssignableFrom(LoyaltyCardPromotionUiModel::class.java)) {
                result.putParcelable("loyaltyPromotion", this.loyaltyPromotion as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LoyaltyCardPromotionUiModel::class.java)) {
                result.putSerializable("loyaltyPromotion", this.loyaltyPromotion as Serializable?)
            } else {
                // Reached only if the model class implements neither interface, in which case
                // every call throws here.
                throw (UnsupportedOperationException(
                    LoyaltyCardPromotionUiModel::class.java.getName()
                        + " must implement Parcelable or Serializable or must"
                        + " be an Enum."
                ))
            }
            return result
        }
    override fun getActionId(): Int
        = R.id.new_order_delivery_to_new_order_payment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is NewOrderDeliveryToPaymentDirections) return false
        if (this.loyaltyPromotion != other.loyaltyPromotion) return false
        return true
    }

    override fun hashCode(): Int {
        // A null promotion hashes to 0, matching equals, which treats two null promotions as
        // equal.
        return this.loyaltyPromotion?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NewOrderDeliveryToNewOrderPayment(loyaltyPromotion=$loyaltyPromotion)"
    }
}
