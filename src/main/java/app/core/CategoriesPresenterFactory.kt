package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoriesPresenterFactory : (Scope, ParametersHolder) -> Any  {
    override fun invoke(s: Scope, p: ParametersHolder): Any {
        // Builds a FavoritesRepositoryImpl from the scope despite this factory's name; parameters
        // are ignored.
        return FavoritesRepositoryImpl(
            s.get<CoroutineDispatchers>(),
            s.get<CategoriesApi>(),
            s.get<ViewedPromotionDao>()
        )
    }
}
