package app.core

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [FragmentViewModelFactory]
 *
 * Factory definition which creates a [FragmentRouter]
 * for the [Fragment] passed as the first parameter.
 *
 * @see FragmentRouter
 */
object FragmentViewModelFactory : (Scope, ParametersHolder) -> FragmentRouter {
    /**
     * The first definition parameter must be a Fragment, or the destructuring fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FragmentRouter {
        val (fragment: Fragment) = params
        return FragmentRouter(fragment)
    }
}
