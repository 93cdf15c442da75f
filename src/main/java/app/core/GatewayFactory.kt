/*
 * Koin definition that builds a CashbackInfoProvider from the Android context and
 * GoldStatusUtilsHolder.
 */
package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GatewayFactory : (Scope, ParametersHolder) -> Any {

    /**
     * The return type is Any, so callers get the provider without its static type.
     */
    override fun invoke(s: Scope, p: ParametersHolder): Any {
        return CashbackInfoProvider(
            s.androidContext(),
            s.get<GoldStatusUtilsHolder>()
        )
    }
}
