package app.core

/**
 * Whether a user is signed in.
 */
class ProfileUseCase(private val contextRepository: ContextRepository) {
    /**
     * Read from the repository on every access and never cached here.
     */
    val isLoggedIn: Boolean
        get() = contextRepository.isLoggedIn
}
