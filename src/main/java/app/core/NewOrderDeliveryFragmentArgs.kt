/*
 * Navigation arguments for a new-order delivery screen, rebuilt from a Bundle by fromBundle. Both
 * keys must be present. cart must also be non-null, while loyaltyPromotion may hold null as long
 * as its key exists. Before reading, each type is checked to be Parcelable or Serializable, and
 * any failed check throws.
 */
package app.core

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.evsarix.evsarix.models.cart.CartUiModel
import ru.evsarix.evsarix.models.promotions.LoyaltyCardPromotionUiModel

public data class NewOrderDeliveryFragmentArgs(
    public val cart: CartUiModel, public val loyaltyPromotion: LoyaltyCardPromotionUiModel?
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewOrderDeliveryFragmentArgs {
      // Sets the class loader so the Bundle can unparcel the app's own model classes.
      bundle.setClassLoader(NewOrderDeliveryFragmentArgs::class.java.classLoader)
      val _cart : CartUiModel?
      if (bundle.containsKey("cart")) {
        if (Parcelable::class.java.isAssignableFrom(CartUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CartUiModel::class.java)) {
          // Reads with the untyped Bundle.get and casts the result. A stored value of another type
          // throws ClassCastException.
          _cart = bundle.get("cart") as CartUiModel?
        } else {
          throw UnsupportedOperationException(CartUiModel::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (_cart == null) {
          throw IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cart\" is missing and does not have an android:defaultValue")
      }
      val _loyaltyPromotion : LoyaltyCardPromotionUiModel?
      if (bundle.containsKey("loyaltyPromotion")) {
        if (Parcelable::class.java.isAssignableFrom(LoyaltyCardPromotionUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LoyaltyCardPromotionUiModel::class.java)) {
          // Unlike cart, there is no null check here, so an explicit null under this key gives a
          // null loyaltyPromotion.
          _loyaltyPromotion = bundle.get("loyaltyPromotion") as LoyaltyCardPromotionUiModel?
        } else {
          throw UnsupportedOperationException(LoyaltyCardPromotionUiModel::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loyaltyPromotion\" is missing and does not have an android:defaultValue")
      }
      return NewOrderDeliveryFragmentArgs(_cart, _loyaltyPromotion)
    }
  }
}
