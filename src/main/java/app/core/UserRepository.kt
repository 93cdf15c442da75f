/*
 * Contract for user accounts: sign-in by email and password or by VK or Facebook token,
 * registration, profile fetch and update, interests, password change and restore, plus a locally
 * cached user with save and logout.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.User

interface UserRepository {
    suspend fun authenticate(email: String, password: String): Result<User, ErrorState>
    suspend fun authenticateVK(token: String, email: String): Result<User, ErrorState>
    suspend fun authenticateFacebook(token: String): Result<User, ErrorState>
    suspend fun fetchUser(): Result<User, ErrorState>
    /**
     * Not suspending and not wrapped in Result, unlike fetchUser.
     */
    fun getCachedUser(): User
    suspend fun updateUser(profile: UserUpdateRequest2): Result<User, ErrorState>
    suspend fun createUser(email: String, password: String): Result<User, ErrorState>
    suspend fun updateUserPassword(password: String)
    suspend fun restorePassword(email: String): Result<Unit, ErrorState>
    fun saveUser(user: User)
    suspend fun updateUserInterests(ids: List<Int>): Result<Unit, ErrorState>
    fun logout()
}
