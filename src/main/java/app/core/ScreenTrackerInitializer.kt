package app.core

import org.koin.core.parameter.ParametersHolder
import android.content.ComponentCallbacks

class ScreenTrackerInitializer(
    private val callbacks: ComponentCallbacks,
    scope: KoinScope?,
    parameters: (() -> ParametersHolder)?
) : () -> Analytics {

    override fun invoke(): Analytics =
        callbacks.getKoin().a.a().a(Analytics::class, null, null) as Analytics
}
