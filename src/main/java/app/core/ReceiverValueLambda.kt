/*
 * Koin definition that always returns the context held by source, ignoring the scope and any
 * parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context

class ReceiverValueLambda(private val source: ContextModuleDefinition) : (Scope, ParametersHolder) -> Context {
    override fun invoke(receiver: Scope, it: ParametersHolder): Context {
        return source.context
    }
}
