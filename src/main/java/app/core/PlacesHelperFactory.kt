/*
 * Koin definition that builds PlacesHelper from one scope dependency and ignores the call
 * parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlacesHelperFactory : Function2<Scope, ParametersHolder, PlacesHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlacesHelper =
        PlacesHelper(scope.get())
}
