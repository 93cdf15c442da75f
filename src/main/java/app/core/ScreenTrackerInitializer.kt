/*
 * Supplies Analytics from the Koin instance reached through callbacks. scope and parameters are
 * accepted but not used. BaseScreenFragment uses it as the initializer for its lazy screenTracker.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

class ScreenTrackerInitializer(
    private val callbacks: ComponentCallbacks,
    scope: Scope?,
    parameters: (() -> ParametersHolder)?
) : () -> Analytics {

    override fun invoke(): Analytics =
        callbacks.getKoin().get(Analytics::class, null, null)
}
