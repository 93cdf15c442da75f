package app.core

import ru.evsarix.evsarix.network.evsarix.model.User

/**
 * Stores a signed-in user and its token and marks the session as logged in.
 */
class InitializeUserUseCase(
    private val userRepository: UserRepository,
    private val contextRepository: ContextRepository,
) {
    fun initialize(user: User, social: Boolean) {
        userRepository.saveUser(user)
        contextRepository.isLoggedIn = true
        contextRepository.isLoggedInWithSocial = social
    }
}
