/*
 * Implements user account operations against a remote API and a local preferences store. Each
 * network method builds a request body and runs the API call inside withDefault; all except
 * updateUserPassword wrap it in apiCall with a label and convert the outcome with toUiState.
 * saveUser writes the API token and user into preferences, getCachedUser reads that user back, and
 * logout clears it together with other session fields and the local database. getCachedUser
 * therefore works only after saveUser has run since the last logout.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.User
import ru.evsarix.evsarix.network.evsarix.model.UserDetails
import ru.evsarix.evsarix.network.evsarix.model.UserUpdateRequest
import ru.evsarix.evsarix.network.evsarix.model.auth.PasswordRestoreRequest
import ru.evsarix.evsarix.network.evsarix.model.auth.UserAuthenticationRequest
import ru.evsarix.evsarix.network.evsarix.model.auth.UserFacebookAuthenticationRequest
import ru.evsarix.evsarix.network.evsarix.model.auth.UserVKAuthenticationRequest
import ru.evsarix.evsarix.network.evsarix.model.profile.SaveInterestsRequestBody

internal class UserRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi,
    private val preferences: ContextRepository,
    private val databaseCleaner: DatabaseCleaner,
) : UserRepository, DispatchersHolder(dispatchers) {

    override suspend fun authenticate(email: String, password: String) = withDefault {
        // The request is built exactly as in createUser; only the endpoint and the apiCall label
        // differ.
        val request = UserAuthenticationRequest(user = UserAuthenticationRequest.User(email, password))
        apiCall("authenticate") { api.authenticate(request) }.toUiState()
    }

    override suspend fun authenticateVK(token: String, email: String) = withDefault {
        val request = UserVKAuthenticationRequest(user = UserVKAuthenticationRequest.User(token = token, email = email))
        apiCall("authenticateVK") { api.authenticateVk(request) }.toUiState()
    }

    override suspend fun authenticateFacebook(token: String) = withDefault {
        val request = UserFacebookAuthenticationRequest(user = UserFacebookAuthenticationRequest.User(token))
        apiCall("authenticateFacebook") { api.authenticateFacebook(request) }.toUiState()
    }

    override suspend fun fetchUser() = withDefault {
        apiCall("getUser") { api.getUser() }.toUiState()
    }

    /**
     * Throws IllegalStateException when no user is stored, for example right after logout sets
     * preferences.user to null.
     */
    override fun getCachedUser(): User =
        checkNotNull(preferences.user) { "User must be stored in SharedPreferences" }

    override suspend fun updateUser(profile: UserUpdateRequest2) = withDefault {
        val request = UserUpdateRequest(toUserDetails(profile))
        apiCall("updateUser") { api.updateUser(request) }.toUiState()
    }

    override suspend fun createUser(email: String, password: String) = withDefault {
        val request = UserAuthenticationRequest(user = UserAuthenticationRequest.User(email, password))
        apiCall("createUser") { api.createUser(request) }.toUiState()
    }

    /**
     * Unlike the other network calls, this one skips apiCall and toUiState, and the explicit Unit
     * type argument discards the response.
     */
    override suspend fun updateUserPassword(password: String) = withDefault<Unit> {
        val request = UserUpdateRequest(UserDetails(password = password))
        api.updateUser(request)
    }

    override suspend fun restorePassword(email: String) = withDefault {
        val request = PasswordRestoreRequest(PasswordRestoreRequest.User(email))
        apiCall("restorePassword") { api.restorePassword(request) }
            .toUiState()
    }

    override fun saveUser(user: User) {
        // The token is written from the same User object, so the stored token and user stay in
        // step.
        preferences.evsarixToken = user.apiToken
        preferences.user = user
    }

    override suspend fun updateUserInterests(ids: List<Int>) = withDefault {
        val request = SaveInterestsRequestBody(ids)
        // The label is saveInterests rather than the method name.
        apiCall("saveInterests") { api.saveInterests(request) }.toUiState()
    }

    override fun logout() {
        // Clears the session fields, including the stored user, so getCachedUser fails until
        // saveUser runs again.
        preferences.isLoggedIn = false
        preferences.isLoggedInWithSocial = false
        preferences.deliveryToken = null
        preferences.cartBadgeNumber = 0
        preferences.evsarixToken = null
        // The push token goes to the server again for the next user who logs in.
        preferences.firebaseToken = null
        preferences.user = null

        // Logs "Clearing database" before wiping the tables
        databaseCleaner.clearDatabase()
    }
}
