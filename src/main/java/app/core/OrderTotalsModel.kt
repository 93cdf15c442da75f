/*
 * Epoxy model of an order's totals; each setter returns the model so that calls chain.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.order.OrderUiModel

/** Epoxy model of [OrderTotalsItem]. */
open class OrderTotalsModel : OrderTotalsItem() {
    fun setTotals(totals: OrderUiModel.Totals): OrderTotalsModel = apply { this.totals = totals }

    /**
     * The cashback tip click is stored as the item's onDetailsClick.
     */
    fun setOnCashbackTipClick(onClick: () -> Unit): OrderTotalsModel = apply { onDetailsClick = onClick }
}
