/*
 * Koin definition that builds Interactors by resolving each of its ten use-case and repository
 * arguments from the scope by declared type, so every one of them must be registered there or
 * get() throws.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class CheckoutInteractorFactory : Function2<Scope, ParametersHolder, Interactors> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Interactors = Interactors(
        addLineItemUseCase = p1.get(),
        addPromotionsUseCase = p1.get(),
        updateLineItemUseCase = p1.get(),
        deleteLineItemUseCase = p1.get(),
        cartRepository = p1.get(),
        promotionsUseCase = p1.get(),
        giftsUseCase = p1.get(),
        checkoutRepository = p1.get(),
        viewedProductsUseCase = p1.get(),
        productsUseCase = p1.get()
    )
}
