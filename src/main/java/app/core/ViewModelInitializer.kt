package app.core

import org.koin.core.parameter.ParametersHolder
import android.content.ComponentCallbacks

class ViewModelInitializer(
    private val callbacks: ComponentCallbacks,
    scope: KoinScope?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NavCommandRunner {

    override fun invoke(): NavCommandRunner =
        callbacks.getKoin().a.a().a(NavCommandRunner::class, null, parameters) as NavCommandRunner
}
