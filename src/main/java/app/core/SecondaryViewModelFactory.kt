/*
 * Koin definition creating a new ProfileViewModel from four unqualified scope dependencies in
 * constructor order: dispatchers, user repository, checkout repository and mapper. Definition
 * parameters are ignored.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecondaryViewModelFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(viewModelOf: Scope, p2: ParametersHolder): Any {
        val profileViewModel: Any = ProfileViewModel(
            viewModelOf.get(CoroutineDispatchers::class, null, null),
            viewModelOf.get(UserRepository::class, null, null),
            viewModelOf.get(CheckoutRepository::class, null, null),
            viewModelOf.get(ProfileMapper::class, null, null)
        )
        return profileViewModel
    }
}
