package app.core

import androidx.fragment.app.Fragment
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Creates the holder from the fragment passed as the first parameter.
 */
object FragmentScopeFactory : (Scope, ParametersHolder) -> FragmentHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): FragmentHolder {
        val (fragment: Fragment) = params
        return FragmentHolder(fragment)
    }
}
