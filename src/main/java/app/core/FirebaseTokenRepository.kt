package app.core

/**
 * The push-notification token and its delivery to the backend.
 */
interface FirebaseTokenRepository {
    val token: String
    fun setToken(token: String)
    val lastSentToken: String
    fun setSentToken(token: String)
    /**
     * The backend's answer comes back as a Result.
     */
    suspend fun updateToken(token: String): Result<Unit, ErrorState>
}
