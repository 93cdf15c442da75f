/*
 * Registers a Koin singleton holding the DAO returned by the injected AppDatabase's getDao().
 */
package app.core

import org.koin.core.module.Module
import ru.evsarix.evsarix.database.AppDatabase

fun Module.dbProvider() = single {
    val database = get<AppDatabase>()
    database.getDao()
}
