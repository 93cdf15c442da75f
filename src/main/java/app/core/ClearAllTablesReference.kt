package app.core

import ru.evsarix.evsarix.database.AppDatabase

/**
 * Ссылка на [AppDatabase.clearAllTables],
 * имеющая задачу очистить все таблицы в базе данных
 *
 */
class ClearAllTablesReference(private val _appDatabase: AppDatabase) : () -> Unit {
    /**
     * Clears the contents of every table; the schema itself stays in place.
     */
    override fun invoke() = _appDatabase.clearAllTables()
}
