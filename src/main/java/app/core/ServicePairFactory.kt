/*
 * A Koin factory that builds a PairedService from two scope-resolved dependencies and ignores its
 * parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
val ServicePairFactory: (Scope, ParametersHolder) -> PairedService = { scope, _ ->
    PairedService(
        scope.get(),
        scope.get()
    )
}
