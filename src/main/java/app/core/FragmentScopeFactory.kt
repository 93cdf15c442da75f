/*
 * Koin definition that builds a FragmentDelegate from the Fragment passed as the first injection
 * parameter.
 */
package app.core

import androidx.fragment.app.Fragment
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FragmentScopeFactory : (Scope, ParametersHolder) -> FragmentDelegate {
    override fun invoke(scope: Scope, params: ParametersHolder): FragmentDelegate {
        val (fragment: Fragment) = params
        return FragmentDelegate(fragment)
    }
}
