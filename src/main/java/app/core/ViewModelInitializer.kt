/*
 * Supplies a NavCommandRunner from the Koin instance reached through callbacks, passing the
 * parameters supplier on. BaseScreenFragment supplies its NavController this way when it first
 * uses the runner; scope is ignored.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

class ViewModelInitializer(
    private val callbacks: ComponentCallbacks,
    scope: Scope?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NavCommandRunner {

    override fun invoke(): NavCommandRunner =
        callbacks.getKoin().get(NavCommandRunner::class, null, parameters)
}
