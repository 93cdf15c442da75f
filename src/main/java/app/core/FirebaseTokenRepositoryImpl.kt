/*
 * Keeps two Firebase tokens in ContextRepository preferences: one not yet sent and the one last
 * sent, with a missing value read as an empty string. updateToken sends a token to the server on
 * the IO dispatcher and returns the call's outcome as a Result. It stores nothing, so setSentToken
 * must be called separately after a success.
 */
package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.firebase.Device
import ru.evsarix.evsarix.network.evsarix.model.firebase.DeviceTokenRequest

class FirebaseTokenRepositoryImpl(
        dispatchers: CoroutineDispatchers,
        val api: CategoriesApi,
        val preferences: ContextRepository
) : DispatchersHolder(dispatchers), FirebaseTokenRepository {

    override val token: String
        get() = preferences.firebaseTokenUnsent.orEmpty()

    override fun setToken(token: String) {
        preferences.firebaseTokenUnsent = token
    }

    override val lastSentToken: String
        get() = preferences.firebaseToken.orEmpty()

    override fun setSentToken(token: String) {
        preferences.firebaseToken = token
    }

    override suspend fun updateToken(token: String): Result<Unit, ErrorState> = withContext(dispatchers.ioDispatcher()) {
        val request = DeviceTokenRequest(Device(token))
        apiCall("updateFirebaseToken") { api.updateDeviceToken(request) }.toUiState()
    }
}
