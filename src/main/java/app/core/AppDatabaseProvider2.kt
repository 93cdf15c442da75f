/*
 * Koin factory that resolves the AppDatabase from the scope and returns its page DAO, ignoring the
 * parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.evsarix.evsarix.database.AppDatabase

object AppDatabaseProvider2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        scope.get<AppDatabase>(AppDatabase::class, null, null)
            .getPageDao()
}
