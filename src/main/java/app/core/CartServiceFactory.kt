/*
 * Koin definition that builds a CartService, resolving its dependency from the scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object CartServiceFactory : Function2<Scope, ParametersHolder, CartService> {
	override fun invoke(p1: Scope, p2: ParametersHolder): CartService = CartService(p1.get())
}
