package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.models.cart.CartUiModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gold status of the signed-in user, read from the cached user, and the cart totals built on it.
 */
class CartService(val userRepository: UserRepository) {

    /**
     * Recounts the cart from its lines, keeping the discounts of [cart]: gifts cost nothing, the
     * part paid from the bonus account comes off the total, and the gold bonus is 20% of what is
     * left (integer division: a total of 1199 gives 239).
     */
    fun buildCart(lineItems: List<LineItemUiModel>, cart: CartUiModel): CartUiModel {
        val lineItemsPrice = lineItems.filter { !it.isGift }.sumOf { it.getTotalPrice() }
        val totalPrice = lineItemsPrice - cart.appliedDiscount
        return cart.copy(
            itemsQuantity = lineItems.sumOf { it.quantity },
            lineItemsPrice = lineItemsPrice,
            totalPrice = totalPrice,
            hasGoldStatus = hasGoldStatus(),
            goldBonus = totalPrice * 20 / 100
        )
    }

    /**
     * Gold status holds while its expiry date (yyyy-MM-dd, local midnight) is not yet past.
     */
    fun hasGoldStatus(): Boolean {
        val expiresAt = runCatching { userRepository.getCachedUser().goldStatusExpiresAt }.getOrNull()
            ?: return false
        val expirationDate = runCatching {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(expiresAt)
        }.getOrNull() ?: return false
        return !expirationDate.before(startOfToday())
    }

    private fun startOfToday(): Date {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.parse(format.format(Date()))!!
    }
}
