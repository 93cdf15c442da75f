package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection

/**
 * Builds the product screen's interactors by resolving each dependency from the scope in
 * constructor order; parameters are unused.
 */
internal object ScreenDependenciesFactory : (Scope, ParametersHolder) -> ProductViewModel.Interactors {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): ProductViewModel.Interactors =
      ProductViewModel.Interactors(
      scope.`get`<OrderRepository3>(Reflection.getOrCreateKotlinClass(OrderRepository3::class.java),
      null, null), scope.`get`<DeliveryRepository>(Reflection.getOrCreateKotlinClass(DeliveryRepository::class.java),
      null, null), scope.`get`<CartRepository>(Reflection.getOrCreateKotlinClass(CartRepository::class.java),
      null, null), scope.`get`<AddressRepository>(Reflection.getOrCreateKotlinClass(AddressRepository::class.java),
      null, null), scope.`get`<AddFavoriteProductUseCase>(Reflection.getOrCreateKotlinClass(AddFavoriteProductUseCase::class.java),
      null, null), scope.`get`<FavoritesRepository>(Reflection.getOrCreateKotlinClass(FavoritesRepository::class.java),
      null, null), scope.`get`<AuthService>(Reflection.getOrCreateKotlinClass(AuthService::class.java),
      null, null), scope.`get`<ConfigRepository>(Reflection.getOrCreateKotlinClass(ConfigRepository::class.java),
      null, null), scope.`get`<DislikeReviewUseCase>(Reflection.getOrCreateKotlinClass(DislikeReviewUseCase::class.java),
      null, null))
}
