package app.core

/**
 * The push token: kept when Firebase gives it, sent to the server for the logged-in user.
 */
class FirebaseTokenHolder(
    val firebaseTokenRepository: FirebaseTokenRepository,
    private val contextRepository: ContextRepository,
) {
    /** Keeps a new token from Firebase and sends it if a user is logged in. */
    suspend fun saveToken(token: String) {
        firebaseTokenRepository.setToken(token)
        sendToken()
    }

    /** Sends the kept token while a user is logged in; until the server has taken it, it stays unsent. */
    suspend fun sendToken() {
        val token = firebaseTokenRepository.token
        if (token.isEmpty() || token == firebaseTokenRepository.lastSentToken || !contextRepository.isLoggedIn) return
        if (firebaseTokenRepository.updateToken(token) is Result.Success) {
            firebaseTokenRepository.setSentToken(token)
        }
    }
}
