/*
 * Predicate that matches list items of type CartLeftUntilGoldStatus, ignoring the list and
 * position arguments.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.cart.CartLeftUntilGoldStatus

object CartLeftUntilGoldStatusFilter : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, _items: List<Any?>, i: Int): Boolean =
        item is CartLeftUntilGoldStatus
}
