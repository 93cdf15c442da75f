/*
 * Koin factory that takes the first parameter as a Fragment and wraps it in a FragmentDelegate.
 */
package app.core

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FragmentHolderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val (fragment: Fragment) = parameters
        return FragmentDelegate(fragment)
    }
}
