package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object ViewModelDefinition2 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each dependency is resolved from the scope without qualifier or parameters; a missing
        // binding fails here.
        return CartViewModel(
            scope.get(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
            scope.get(CartItemsStore::class, null, null) as CartItemsStore,
            scope.get(SessionRepository::class, null, null) as SessionRepository
        )
    }
}
