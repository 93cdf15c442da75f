/*
 * Koin definition that takes the first definition parameter as a Fragment and returns a new
 * FragmentDelegate wrapping it.
 */
package app.core

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FragmentFactory2: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, parameters: ParametersHolder): Any {
        val fragment: Fragment = parameters.component1()
        val flowBehaviour = FragmentDelegate(fragment)
        return flowBehaviour
    }
}
