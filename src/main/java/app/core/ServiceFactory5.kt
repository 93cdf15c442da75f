/*
 * A Koin factory that builds a new CategoriesRepositoryImpl on each call, taking its dispatchers
 * and API from the scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object ServiceFactory5 : (Scope, ParametersHolder) -> CategoriesRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoriesRepositoryImpl =
        CategoriesRepositoryImpl(
            dispatchers = scope.get(),
            api = scope.get()
        )
}
