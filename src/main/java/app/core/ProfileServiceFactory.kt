/*
 * Koin definition that wraps the preferences resolved from the scope in a new PreferencesHolder.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class ProfileServiceFactory : Function2<Scope, ParametersHolder, PreferencesHolder> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PreferencesHolder = PreferencesHolder(preferences = p1.get())
}
