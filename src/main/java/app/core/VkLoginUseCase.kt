/*
 * Authenticates with VK access and refresh tokens through the user repository. On success it
 * initializes the user, then reports new-user status and balance. Any failure becomes
 * AuthResult.Error, dropping the failure's detail.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.User

class VkLoginUseCase(private val userRepository: UserRepository, private val initializeUserUseCase: InitializeUserUseCase) {

    suspend operator fun invoke(accessToken: String, refreshToken: String): AuthResult {
        return when (val result = userRepository.authenticateVK(accessToken, refreshToken)) {
            is Result.Success -> handleSuccess(result.value)
            is Result.Failure -> AuthResult.Error
        }
    }

    private suspend fun handleSuccess(user: User): AuthResult {
        initializeUserUseCase.initialize(user, true)
        return AuthResult.Success(user.isNew, user.balance)
    }
}
