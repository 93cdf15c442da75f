/*
 * Koin factory that wraps the CartService resolved from the scope in a GoldStatusUtilsHolder,
 * ignoring the parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CashbackUtilsProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GoldStatusUtilsHolder(scope.get(CartService::class, null, null))
}
