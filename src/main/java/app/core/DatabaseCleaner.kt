package app.core

/**
 * Empties the local database.
 */
interface DatabaseCleaner {
    /**
     * This is not a suspend function, so the work runs on whichever thread calls it.
     */
    fun clearDatabase()
}
