package app.core

/**
 * Tells whether the signed-in user has a password of their own: accounts made through a social
 * network have none to change.
 */
class NetworkClient(private val preferences: ContextRepository) {
    fun isPasswordHidden(): Boolean = preferences.isLoggedInWithSocial
}
