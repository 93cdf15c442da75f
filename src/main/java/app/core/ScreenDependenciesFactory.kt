/*
 * Koin factory that builds ProductViewModel.Interactors, resolving each dependency from the scope
 * when it is invoked.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection

internal object ScreenDependenciesFactory : (Scope, ParametersHolder) -> ProductViewModel.Interactors {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): ProductViewModel.Interactors =
      ProductViewModel.Interactors(
      scope.get<ProductRepository>(), scope.get<LineItemsRepository>(), scope.get<LineItemsRepository>(),
      scope.get<FavoritesRepository>(), scope.get<AddFavoriteProductUseCase>(), scope.get<FavoritesRepository>(),
      scope.get<AuthService>(), scope.get<LikesRepository>(), scope.get<DislikeReviewUseCase>())
}
