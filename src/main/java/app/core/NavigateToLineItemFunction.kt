/*
 * Opens item details for a clicked line item by taking its variant's item id and navigating the
 * cart view model there.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel

@Suppress("ClassName")
class NavigateToLineItemFunction(
    private val receiver: CartViewModel
) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        receiver.navigate(
            receiver.navigation.toItemDetails(
                (p1 as LineItemUiModel).itemVariant.itemId
            )
        )
    }
}
