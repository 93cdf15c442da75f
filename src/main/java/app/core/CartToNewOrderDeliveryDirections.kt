package app.core

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import java.io.Serializable
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.cart.CartUiModel
import ru.evsarix.evsarix.models.promotions.LoyaltyCardPromotionUiModel

class CartToNewOrderDeliveryDirections(
    val cart: CartUiModel,
    val loyaltyPromotion: LoyaltyCardPromotionUiModel?
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Chooses the Bundle writer by checking the declared type at runtime; Parcelable wins
            // when a type implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(CartUiModel::class.java)) {
                result.putParcelable("cart", this.cart as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CartUiModel::class.java)) {
                    // Fails when the bundle is built rather than when the destination reads the
                    // argument.
                    throw UnsupportedOperationException(CartUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("cart", this.cart as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(LoyaltyCardPromotionUiModel::class.java)) {
                // The promotion is nullable, so a null value is stored under the key rather than
                // the key being left out.
                result.putParcelable("loyaltyPromotion", this.loyaltyPromotion as Parcelable?)
            } else {
                if (!Serializable::class.java.isAssignableFrom(LoyaltyCardPromotionUiModel::class.java)) {
                    throw UnsupportedOperationException(LoyaltyCardPromotionUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("loyaltyPromotion", this.loyaltyPromotion as Serializable?)
            }
            return result
        }

    @get:IdRes
    override val actionId: Int = R.id.cart_to_new_order_delivery

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes keeps equality symmetric if a subclass ever exists.
        if (other == null || javaClass != other.javaClass) return false

        other as CartToNewOrderDeliveryDirections

        if (cart != other.cart) return false
        if (loyaltyPromotion != other.loyaltyPromotion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cart.hashCode()
        // Uses the usual 31-multiplier hash; a null promotion adds 0, so it matches equals for two
        // null promotions.
        result = 31 * result + (loyaltyPromotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CartToNewOrderDelivery(cart=$cart, loyaltyPromotion=$loyaltyPromotion)"
    }
}
