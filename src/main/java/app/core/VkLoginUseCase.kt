package app.core

import ru.evsarix.evsarix.network.evsarix.model.User

class VkLoginUseCase(private val userRepository: UserRepository, private val initializeUserUseCase: InitializeUserUseCase) {

    /**
     * Any registration error collapses to Failure with no detail, so callers cannot tell causes
     * apart.
     */
    suspend operator fun invoke(accessToken: String, refreshToken: String): LoginResult {
        return when (val result = userRepository.register(accessToken, refreshToken)) {
            is Result.Success -> handleSuccess(result.value)
            is Result.Error -> LoginResult.Failure
        }
    }

    private suspend fun handleSuccess(user: User): LoginResult {
        // The user is initialised before Success is returned, so callers may assume session state
        // is ready.
        initializeUserUseCase.initialize(user, true)
        return LoginResult.Success(user.isNew, user.balance)
    }
}
