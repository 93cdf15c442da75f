package app.core

import ru.evsarix.evsarix.ui.orders.OrdersFragment

/**
 * Ссылка на обработчик нажатия перехода к покупкам в [OrdersFragment]
 *
 */
class GoShoppingClickReference(private val fragment: OrdersFragment) : () -> Unit {

    /**
     * Reads ordersViewModel at click time from the fragment.
     */
    override fun invoke() = fragment.ordersViewModel.onGoShoppingClick()
}
