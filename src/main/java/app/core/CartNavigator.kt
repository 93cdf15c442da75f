/*
 * Maps cart screen destinations to navigation commands. Two use fixed action ids, and two go
 * through direction objects that carry arguments.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.cart.CartUiModel
import ru.evsarix.evsarix.models.promotions.LoyaltyCardPromotionUiModel

class CartNavigator : CartNavigation {

    override fun toHome(): NavigationCommand {
        return NavigationCommand.To(R.id.cart_to_home)
    }

    override fun toGoldStatus(): NavigationCommand {
        return NavigationCommand.To(R.id.cart_to_gold_status)
    }

    override fun toItemDetails(itemId: Int): NavigationCommand {
        return CartToProduct(itemId).toNavigationCommand()
    }

    override fun toLoyaltyPromotion(
        cart: CartUiModel,
        loyalty: LoyaltyCardPromotionUiModel?
    ): NavigationCommand {
        // The loyalty promotion may be null and is handed over as given, together with the cart.
        return CartToNewOrderDeliveryDirections(cart, loyalty).toNavigationCommand()
    }
}
