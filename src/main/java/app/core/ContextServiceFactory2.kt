/*
 * Resolves a Context from the Koin scope each time it is invoked and ignores any definition
 * parameters passed in.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import android.content.Context
import org.koin.core.scope.Scope

/**
 * Koin definition that creates [UserPreferences] from the [Context].
 */
private object ContextServiceFactory2 : Function2<Scope, ParametersHolder, UserPreferences> {

    override fun invoke(scope: Scope, params: ParametersHolder): UserPreferences {
        // Koin's get throws if no Context definition is registered.
        return UserPreferences(scope.get<Context>())
    }

}
