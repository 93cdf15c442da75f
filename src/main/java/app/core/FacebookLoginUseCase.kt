/*
 * Turns the repository's Facebook authentication result into an AuthResult and initialises the
 * user before reporting success.
 */
package app.core

/**
 * Signs in with a Facebook access token.
 */
class FacebookLoginUseCase(
    private val userRepository: UserRepository,
    private val initializeUserUseCase: InitializeUserUseCase,
) {
    /**
     * Only a coded error with HTTP code 401 becomes Unauthorized; any other failure becomes Error.
     */
    suspend operator fun invoke(token: String): AuthResult =
        when (val result = userRepository.authenticateFacebook(token)) {
            is Result.Success -> {
                initializeUserUseCase.initialize(result.value, true)
                AuthResult.Success(result.value.isNew, result.value.balance)
            }
            is Result.Failure -> if ((result.error as? ErrorState.CodedError)?.httpCode == 401) AuthResult.Unauthorized else AuthResult.Error
        }
}
