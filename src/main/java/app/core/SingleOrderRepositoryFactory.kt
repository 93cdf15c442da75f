/*
 * Koin definition lambda that resolves a SingleOrderDataSource from the calling scope, with no
 * qualifier or parameters, and wraps it in a new SingleOrderRepository.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object SingleOrderRepositoryFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(
        `$this$single`: Scope, it: ParametersHolder
    ): SingleOrderRepository {
        // Koin throws here if no SingleOrderDataSource definition is registered.
        return SingleOrderRepository(
            `$this$single`.get(
                SingleOrderDataSource::class,
                qualifier = null,
                parameters = null
            ) as SingleOrderDataSource
        )
    }
}
