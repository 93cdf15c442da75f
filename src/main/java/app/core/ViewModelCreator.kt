package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class ViewModelCreator : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each dependency is fetched by class with no qualifier or parameters; the casts fail if the
     * scope binds another type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        ProductViewModel2(
            p1.get(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
            p1.get(UserRepository::class, null, null) as UserRepository,
            p1.get(AppSettings::class, null, null) as AppSettings
        )

    companion object {
        val instance = ViewModelCreator()
    }
}
