/*
 * Koin factory that reads the first parameter as a Fragment and returns a FragmentNavigator for it
 * as the FragmentDelegate.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.fragment.app.Fragment

object FragmentRouterFactory : (Scope, ParametersHolder) -> FragmentDelegate {

    public override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FragmentDelegate {
        val (fragment: Fragment) = parametersHolder
        return FragmentNavigator(fragment)
    }
}
