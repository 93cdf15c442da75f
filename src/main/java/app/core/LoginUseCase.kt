/*
 * Logs a user in with a phone number and a code. On success it initializes the returned user; in
 * every case it maps the outcome to an AuthResult.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.User

class LoginUseCase(
    private val userRepository: UserRepository,
    private val initializeUserUseCase: InitializeUserUseCase,
) {
    suspend operator fun invoke(phone: String, code: String): AuthResult =
        when (val result = userRepository.authenticate(phone, code)) {
            is Result.Success -> handleSuccess(result.value)
            is Result.Failure -> {
                // Only a coded error with HTTP 401 or 404 gives Unauthorized; any other failure
                // gives Error.
                if ((result.error as? ErrorState.CodedError)?.httpCode in setOf(401, 404)) AuthResult.Unauthorized
                else AuthResult.Error
            }
        }

    private suspend fun handleSuccess(user: User): AuthResult {
        // Initialization finishes before Success is built from the user's isNew flag and balance.
        initializeUserUseCase.initialize(user, false)
        return AuthResult.Success(user.isNew, user.balance)
    }
}
