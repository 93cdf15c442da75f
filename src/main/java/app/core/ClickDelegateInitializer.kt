/*
 * Sets up a balance-transaction view holder by binding it with a ViewBindingBinder built around
 * that same holder.
 */
package app.core

import ru.evsarix.evsarix.databinding.ItemBalanceTransactionBinding

val ClickDelegateInitializer: (BindingViewHolder<BalanceTransactionItem, ItemBalanceTransactionBinding>) -> Unit = {
    it.bind(
        ViewBindingBinder(it)
    )
}
