/*
 * A Koin factory object that creates a SimpleService from one dependency resolved in the scope;
 * parameters are ignored.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object ServiceFactory2 : (Scope, ParametersHolder) -> SimpleService {

    override fun invoke(scope: Scope, params: ParametersHolder): SimpleService {
        return SimpleService(
            scope.get()
        )
    }
}
