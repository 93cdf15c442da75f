/*
 * Each method returns a NavigationCommand for one destination. The loyalty route carries the cart
 * and an optional loyalty promotion.
 */
package app.core

import ru.evsarix.evsarix.models.cart.CartUiModel
import ru.evsarix.evsarix.models.promotions.LoyaltyCardPromotionUiModel

/**
 * Where the cart screen can go.
 */
interface CartNavigation {
    fun toHome(): NavigationCommand
    fun toGoldStatus(): NavigationCommand
    fun toItemDetails(itemId: Int): NavigationCommand
    fun toLoyaltyPromotion(cart: CartUiModel, loyalty: LoyaltyCardPromotionUiModel?): NavigationCommand
}
