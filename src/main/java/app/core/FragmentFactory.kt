package app.core

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import app.core.Scope

internal object FragmentFactory : Lambda<FragmentDelegateImpl>(2), (Scope, DefinitionParameters) -> FragmentDelegateImpl {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): FragmentDelegateImpl {
        // The fragment must be the first definition parameter, or component1 fails.
        val fragment: Fragment = parameters.component1()
        return FragmentDelegateImpl(fragment)
    }
}
