package app.core

/**
 * Holds a FirebaseTokenRepository and adds nothing else.
 */
class FirebaseTokenHolder(
    val firebaseTokenRepository: FirebaseTokenRepository
)
