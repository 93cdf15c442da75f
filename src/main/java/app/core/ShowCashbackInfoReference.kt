package app.core

import ru.evsarix.evsarix.data.model.ui.order.OrderUiModel

/**
 * The order screen's cashback tip: asks the screen to show the cashback of the receiver's order.
 */
class ShowCashbackInfoReference(private val receiver: OrderViewModel) : () -> Unit {
    override fun invoke() {
        val obj: OrderViewModel = this.receiver
        val it: OrderUiModel? = obj.selectedOrder

        // Nothing is emitted while no order is selected.
        if (it != null) {
            val it2: OrderUiModel = it
            val presenter: OrderViewModel = obj
            // Takes the total price and gold bonus from the order, and whether the user holds gold
            // status now.
            val cashbackInfoModel: Cashback = Cashback(it2.totals.totalPrice, it2.totals.goldBonus, presenter.goldStatusUtils.hasGoldStatus())
            presenter.actions.emitSuccess(CashbackInfoAction.Show(cashbackInfoModel))
        }
    }
}
