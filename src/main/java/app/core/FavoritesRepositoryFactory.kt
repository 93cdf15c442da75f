/*
 * Koin definition that builds a FavoritesRepositoryImpl from three dependencies resolved from the
 * scope by type, in constructor order.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class FavoritesRepositoryFactory : Function2<Scope, ParametersHolder, FavoritesRepository> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): FavoritesRepository = FavoritesRepositoryImpl(
        p1.get(), p1.get(), p1.get()
    )
}
