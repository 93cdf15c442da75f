package app.core

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [FragmentViewModelFactory]
 *
 * Factory definition which creates a [FragmentDelegate]
 * for the [Fragment] passed as the first parameter.
 *
 * @see FragmentDelegate
 */
object FragmentViewModelFactory : (Scope, ParametersHolder) -> FragmentDelegate {
    /**
     * The first definition parameter must be a Fragment, or the destructuring fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FragmentDelegate {
        val (fragment: Fragment) = params
        return FragmentDelegate(fragment)
    }
}
