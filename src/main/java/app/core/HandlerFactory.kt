/*
 * Koin definition lambda creating a ResourceProvider from the Android context held by the Koin
 * scope. Any injection parameters are ignored.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HandlerFactory : Lambda<ResourceProvider>(2), (Scope, ParametersHolder) -> ResourceProvider {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ResourceProvider {
        return ResourceProvider(context = scope.androidContext())
    }
}
