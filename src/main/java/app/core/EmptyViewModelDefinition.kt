/*
 * Koin definition that ignores scope and parameters and builds a new CartNavigator.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val emptyViewModelDefinition: Function2<Scope, ParametersHolder, CartNavigator> =
    { _, _ -> CartNavigator() }
