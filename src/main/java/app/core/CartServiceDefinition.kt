/*
 * Koin definition that produces a CheckoutInteractor from five dependencies resolved in the given
 * scope: the order, user and checkout repositories, the cart service and analytics. Definition
 * parameters are ignored.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object CartServiceDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each get resolves by class with no qualifier and no parameters, so every dependency must
        // already be declared.
        return CheckoutInteractor(
            scope.get(OrderRepository2::class, null, null) as OrderRepository2,
            scope.get(UserRepository::class, null, null) as UserRepository,
            scope.get(CheckoutRepository::class, null, null) as CheckoutRepository,
            scope.get(CartService::class, null, null) as CartService,
            scope.get(Analytics::class, null, null) as Analytics
        )
    }
}
