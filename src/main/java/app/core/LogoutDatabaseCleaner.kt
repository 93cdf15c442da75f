/*
 * Implements `DatabaseCleaner` through an injected clearing function, so the class never holds the
 * database itself. `clearDatabase` returns at once, and clearing finishes later on a new named
 * thread. Callers cannot wait for it.
 */
package app.core

import kotlin.concurrent.thread
import timber.log.Timber

/**
 * Clears every table of the app's database on log-out.
 */
class LogoutDatabaseCleaner(private val clearAllTables: () -> Unit) : DatabaseCleaner {
    override fun clearDatabase() {
        Timber.d("Clearing database")
        // Room refuses blocking calls on the main thread, where log-out is clicked: the tables are
        // cleared on a worker thread.
        thread(name = "database-cleaner") { clearAllTables() }
    }
}
