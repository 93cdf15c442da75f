package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.evsarix.evsarix.database.AppDatabase

/**
 * Gives the viewed products table of the app's database.
 */
object ViewedProductDaoFactory : (Scope, ParametersHolder) -> ViewedProductDao {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewedProductDao =
        scope.get<AppDatabase>().getViewedProductDao()
}
