package app.core

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика [FragmentWrapper] из переданного фрагмента
 *
 */
object FragmentScopeFactory : (Scope, ParametersHolder) -> FragmentWrapper {
    /**
     * The first parameter must be a Fragment, or component1 throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FragmentWrapper(parameters.component1<Fragment>())
}
