/*
 * Koin definition lambda that builds an AddFavoriteProductUseCase. It resolves a
 * FavoritesRepository and then an Analytics instance from the calling scope, each without
 * qualifier or parameters, and passes them to the constructor in that order.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object SingleOrdersViewModelFactory : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): AddFavoriteProductUseCase {
        // Koin throws here if no FavoritesRepository definition is registered.
        val repository = `$this$single`.get(
            FavoritesRepository::class,
            qualifier = null,
            parameters = null
        ) as FavoritesRepository
        val analytics = `$this$single`.get(
            Analytics::class,
            qualifier = null,
            parameters = null
        ) as Analytics
        return AddFavoriteProductUseCase(repository, analytics)
    }
}
