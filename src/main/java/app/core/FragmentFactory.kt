/*
 * Koin definition lambda that builds a FragmentDelegateImpl around the fragment passed as an
 * injection parameter.
 */
package app.core

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FragmentFactory : Lambda<FragmentDelegateImpl>(2), (Scope, ParametersHolder) -> FragmentDelegateImpl {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FragmentDelegateImpl {
        // component1 reads parameter 0 as a Fragment, so callers must pass the fragment first.
        val fragment: Fragment = parameters.component1()
        return FragmentDelegateImpl(fragment)
    }
}
