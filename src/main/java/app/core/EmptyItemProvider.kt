/*
 * A SessionRepository whose getLocation always returns null straight away.
 */
package app.core

object EmptyItemProvider : SessionRepository {
    override suspend fun getLocation(): MapLatLng? = null
}
