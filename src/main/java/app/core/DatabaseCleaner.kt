package app.core

/**
 * Wipes the local tables on log-out.
 */
class DatabaseCleaner(private val clearAllTables: () -> Unit) {
    fun clearDatabase() {
        AppLog.d("Clearing database")
        clearAllTables()
    }
}
