/*
 * Predicate that returns true only when the given item is a CartUiModel.
 */
package app.core

import ru.evsarix.evsarix.models.cart.CartUiModel

internal class CartUiModelPredicate : Function1<Any, Boolean> {

    override fun invoke(item: Any): Boolean {
        return item is CartUiModel
    }

}
