/*
 * Koin factory lambda that fetches the ServiceConfig from the scope and builds a ServiceInstance
 * from its token provider, ignoring the parameters.
 */
package app.core

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
object ServiceFactory4 :
    Lambda<ServiceInstance>(2),
    Function2<Scope, ParametersHolder, ServiceInstance> {

    override fun invoke(receiver: Scope, param: ParametersHolder): ServiceInstance {
        val tokenProvider = receiver
            .get<NetworkConfigs.ServiceConfig>(NetworkConfigs.ServiceConfig::class, null, null)
            .tokenProvider
        return ServiceInstance(tokenProvider)
    }

}
