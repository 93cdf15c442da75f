/*
 * Reads the payment screen's navigation arguments back out of a `Bundle`. The `loyaltyPromotion`
 * key must be present, but its value may be null.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.evsarix.evsarix.models.promotions.LoyaltyCardPromotionUiModel

data class NewOrderPaymentFragmentArgs(
    val loyaltyPromotion: LoyaltyCardPromotionUiModel?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NewOrderPaymentFragmentArgs {
            // The class loader is set first so that custom model classes stored in the bundle can
            // be unparcelled.
            bundle.classLoader = NewOrderPaymentFragmentArgs::class.java.classLoader
            val __loyaltyPromotion: LoyaltyCardPromotionUiModel?
            if (bundle.containsKey("loyaltyPromotion")) {
                // Checks at runtime that the argument type can actually be stored in a bundle.
                if (Parcelable::class.java.isAssignableFrom(LoyaltyCardPromotionUiModel::class.java) ||
                    Serializable::class.java
                        .isAssignableFrom(LoyaltyCardPromotionUiModel::class.java)
                ) {
                    // The cast is nullable, so a stored null comes back as null rather than
                    // throwing.
                    __loyaltyPromotion = bundle
                        .get("loyaltyPromotion") as LoyaltyCardPromotionUiModel?
                } else {
                    val className = LoyaltyCardPromotionUiModel::class.java.name
                    throw UnsupportedOperationException(
                        className + " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
            } else {
                // A missing key throws even though the type is nullable, so callers must always
                // put the key, even with null.
                val message = "Required argument \"loyaltyPromotion\" is missing and does not have an android:defaultValue"
                throw IllegalArgumentException(message)
            }
            return NewOrderPaymentFragmentArgs(__loyaltyPromotion)
        }
    }
}
