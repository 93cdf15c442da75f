package app.core

import org.koin.core.scope.Scope
object ServiceFactory2 : (Scope, InjectionParameters) -> SimpleService {

    /**
     * Builds a new service per call from the scope.
     */
    override fun invoke(scope: Scope, params: InjectionParameters): SimpleService {
        return SimpleService(
            scope.get()
        )
    }
}
