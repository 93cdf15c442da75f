/*
 * Koin definition building a ProfileViewModel from four dependencies resolved in the scope,
 * ignoring passed parameters. Each get fails if its type isn't registered.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val orderViewModelDefinition2: Function2<Scope, ParametersHolder, ProfileViewModel> =
    { scope, _: ParametersHolder -> ProfileViewModel(scope.get(CoroutineDispatchers::class), scope.get<UserRepository>(UserRepository::class), scope.get<CheckoutRepository>(CheckoutRepository::class), scope.get<ProfileMapper>(ProfileMapper::class)) }
