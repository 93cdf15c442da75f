/*
 * Koin definition that wraps the Fragment passed as the first definition parameter in a
 * FragmentPagerDelegateImpl. Nothing is resolved from the scope.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.fragment.app.Fragment

object FragmentWrapperFactory2 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val (fragment: Fragment) = parametersHolder
        return FragmentPagerDelegateImpl(fragment)
    }
}
