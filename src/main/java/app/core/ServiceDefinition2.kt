/*
 * Koin definition that builds a CartService from the scope's UserRepository. Definition parameters
 * are ignored.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object ServiceDefinition2 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return CartService(scope.get(UserRepository::class, null, null) as UserRepository)
    }
}
