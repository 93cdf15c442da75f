/*
 * Function object bound to an OrdersFragment. It passes the clicked OrderPreviewUiModel to the
 * fragment's viewModel.onOrderClicked and returns Unit. An argument of any other type throws
 * ClassCastException.
 */
package app.core

import kotlin.jvm.internal.FunctionReference
import ru.evsarix.evsarix.data.model.ui.order.OrderPreviewUiModel
import ru.evsarix.evsarix.ui.orders.OrdersFragment

class OrderClickReference(fragment: OrdersFragment) : FunctionReference(1, fragment, OrdersFragment::class.java,
        "onOrderItemClicked", "onOrderItemClicked(Lru/evsarix/evsarix/data/model/ui/order/OrderPreviewUiModel;)V", 0),
        UnaryCallback<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        (receiver as OrdersFragment).viewModel.onOrderClicked(p1 as OrderPreviewUiModel)
        return Unit
    }
}
