package app.core

import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds the [Scope] and the [ParametersHolder] built by the optional provider,
 * or an empty [ParametersHolder] when there is none.
 */
class ScopedInstanceHolder(koin: Koin, val scope: Scope, val instanceProvider: (() -> ParametersHolder?)?) {

    /**
     * Evaluated once at construction; a missing provider or a null result both give an empty
     * holder.
     */
    val instance : ParametersHolder  = instanceProvider?.invoke() ?: ParametersHolder()
}
