/*
 * Builds the delivery service config from a Koin scope. A token reference backed by the scope's
 * ContextRepository is paired with the delivery URL.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика конфигурации сервиса доставки
 *
 */
object DeliveryApiFactory : (Scope, ParametersHolder) -> NetworkConfigs.ServiceConfig {
    /**
     * run makes the resolved ContextRepository the receiver, so this inside the block is that
     * repository, not the factory object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<ContextRepository>().run {
        NetworkConfigs.ServiceConfig(
            TokenProviders.FromReference(DeliveryTokenReference(this)),
            ServerSettings.deliveryUrl,
            1
        )
    }
}
