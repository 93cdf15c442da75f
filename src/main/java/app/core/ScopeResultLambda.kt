/*
 * Koin definition body that ignores the scope and parameters and always returns the module's
 * context.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context

class ScopeResultLambda(private val module: ContextModule) : Function2<Scope, ParametersHolder, Context> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Context {
        return this.module.context
    }
}
