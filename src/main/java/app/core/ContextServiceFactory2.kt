package app.core

import android.content.Context
import org.koin.core.scope.Scope

/**
 * Koin definition that creates [UserPreferences] from the [Context].
 */
private object ContextServiceFactory2 : Function2<Scope, DefinitionArgs, UserPreferences> {

    /**
     * Resolves Context from the scope, so Context must be registered before this definition runs.
     */
    override fun invoke(scope: Scope, params: DefinitionArgs): UserPreferences {
        return UserPreferences(scope.get<Context>())
    }

}
