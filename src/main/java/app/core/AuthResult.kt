package app.core

/**
 * The outcome of a sign-in request; [Success.registered] is true when the server has just created
 * the account.
 */
sealed class AuthResult {
    data class Success(val registered: Boolean, val bonus: Int) : AuthResult()
    /**
     * Kept apart from Unauthorized so callers can react to a refused sign-in differently.
     */
    object Error : AuthResult()
    object Unauthorized : AuthResult()
}
