package app.core

import ru.evsarix.evsarix.data.model.ui.order.OrderUiModel

/**
 * Reference to OrderCashbackPresenter.showCashbackInfo, bound to the receiver.
 */
class ShowCashbackInfoReference(private val receiver: OrderCashbackPresenter) : () -> Unit {
    override fun invoke() {
        val obj: OrderCashbackPresenter = this.receiver as OrderCashbackPresenter
        val it: OrderUiModel? = obj.selectedOrder

        // Nothing is emitted while no order is selected.
        if (it != null) {
            val it2: OrderUiModel = it
            val presenter: OrderCashbackPresenter = obj
            // Takes the total price and gold bonus from the order, plus the presenter's current
            // gold bonus.
            val cashbackInfoModel: CashbackInfoModel = CashbackInfoModel(it2.totals.totalPrice, it2.totals.goldBonus, presenter.goldStatusUtils.goldBonus())
            presenter.actions.emitSuccess(CashbackInfoAction.Show(cashbackInfoModel))
        }
    }
}
