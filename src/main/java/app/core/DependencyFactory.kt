/*
 * Koin definition that builds a DataRepository, resolving both constructor arguments from the
 * scope by their declared types and ignoring any passed parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object DependencyFactory : (Scope, ParametersHolder) -> DataRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): DataRepository {
        return DataRepository(
            scope.get(),
            scope.get()
        )
    }
}
