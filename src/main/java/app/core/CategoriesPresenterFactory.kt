/*
 * Koin definition that builds FavoritesRepositoryImpl from the scope's dispatchers, categories API
 * and favorite items DAO.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoriesPresenterFactory : (Scope, ParametersHolder) -> FavoritesRepository  {
    override fun invoke(s: Scope, p: ParametersHolder): FavoritesRepository {
        // The parameters holder is ignored, and each dependency is resolved from the scope by
        // type.
        return FavoritesRepositoryImpl(
            s.get<CoroutineDispatchers>(),
            s.get<CategoriesApi>(),
            s.get<FavoriteItemsDao>()
        )
    }
}
