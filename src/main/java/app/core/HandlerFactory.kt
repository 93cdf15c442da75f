package app.core

import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import app.core.Scope

internal object HandlerFactory : Lambda<ResourceProvider>(2), (Scope, DefinitionParameters) -> ResourceProvider {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ResourceProvider {
        // Uses the application context from Koin, not an activity context.
        return ResourceProvider(context = scope.androidContext())
    }
}
