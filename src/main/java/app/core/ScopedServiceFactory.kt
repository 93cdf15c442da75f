/*
 * A Koin definition that builds a CategoriesRepositoryImpl. It resolves CoroutineDispatchers and
 * CategoriesApi from the given scope with no qualifier and no parameters.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScopedServiceFactory : Lambda<CategoriesRepositoryImpl>(2),
    Function2<Scope, ParametersHolder, CategoriesRepositoryImpl> {

    override fun invoke(_scope: Scope, parametersHolder: ParametersHolder): CategoriesRepositoryImpl {
        return CategoriesRepositoryImpl(
            _scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null),
            _scope.get<CategoriesApi>(CategoriesApi::class, null, null)
        )
    }
}
