package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.evsarix.evsarix.database.AppDatabase

class AppDatabaseProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = p1.provideAppDatabase()

    /**
     * Resolves AppDatabase from the scope and hands out its DAO rather than the database.
     */
    private fun Scope.provideAppDatabase() = (get(AppDatabase::class, null, null) as AppDatabase).getDao()

    companion object {
        val instance = AppDatabaseProvider()
    }
}
