package app.core

import ru.evsarix.evsarix.network.evsarix.model.User

interface UserRepository {
    /**
     * Unlike its neighbours, this returns no Result, so failures surface only as exceptions.
     */
    suspend fun deleteAccount(password: String)
    /**
     * Most calls return Result with ErrorState instead of throwing on failure.
     */
    suspend fun changePassword(password: String): Result<Unit, ErrorState>
    fun saveUser(user: User)
    suspend fun fetchCurrentUser(): Result<User, ErrorState>
    suspend fun login(email: String, password: String): Result<User, ErrorState>
    /**
     * Synchronous and non-null, reading locally stored user data.
     */
    fun getCachedUser(): User
    suspend fun updateProfile(request: UserUpdateRequest2): Result<Unit, ErrorState>
    suspend fun register(email: String, password: String): Result<User, ErrorState>
    suspend fun removeItems(ids: List<Int>): Result<Unit, ErrorState>
    fun logout()
    suspend fun resetPassword(email: String): Result<User, ErrorState>
    suspend fun changeEmail(email: String, password: String): Result<User, ErrorState>
}
