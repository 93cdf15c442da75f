package app.core

import org.koin.core.parameter.DefinitionParameters
import app.core.Scope

/**
 * Koin definition for ProfileViewModel, built from the session and profile repositories.
 */
object SecondaryViewModelFactory: Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(viewModelOf: Scope, p2: DefinitionParameters): Any {
        val profileViewModel: Any = ProfileViewModel(
            viewModelOf.get(SessionRepository::class, null, null),
            viewModelOf.get(ProfileRepository::class, null, null)
        )
        return profileViewModel
    }
}
