package app.core

import ru.evsarix.evsarix.network.evsarix.model.User

/**
 * Refreshes the signed-in user from the server and keeps the stored copy up to date.
 */
class CheckoutRepository(private val userRepository: UserRepository) {

    suspend fun getNetworkUser(): Result<User, ErrorState> {
        val result = userRepository.fetchUser()
        // Only a successful fetch is saved; a failure is returned without saving.
        if (result is Result.Success) userRepository.saveUser(result.value)
        return result
    }

    suspend fun updateUserInfo() {
        getNetworkUser()
    }
}
