/*
 * Matches list items that are CartGiftAvailable, ignoring the list and the position.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.cart.CartGiftAvailable

object CartGiftAvailablePredicate : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, list: List<*>, position: Int): Boolean {
        return item is CartGiftAvailable
    }
}
