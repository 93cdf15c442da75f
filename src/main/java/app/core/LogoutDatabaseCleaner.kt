package app.core

/**
 * Clears every table of the app's database on log-out.
 */
class LogoutDatabaseCleaner(private val clearAllTables: () -> Unit) : DatabaseCleaner {
    override fun clearDatabase() {
        AppLog.tree.d("Clearing database")
        clearAllTables()
    }
}
