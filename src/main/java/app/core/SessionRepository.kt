package app.core

/**
 * Tells where the device is, or null when that can't be learnt.
 */
interface SessionRepository {
    /**
     * Must be called from a coroutine; callers have to handle null.
     */
    suspend fun getLocation(): MapLatLng?
}
