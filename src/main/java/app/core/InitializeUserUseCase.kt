package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.evsarix.evsarix.network.evsarix.model.User

/**
 * Stores a signed-in user and its token, marks the session as logged in and loads the user's init
 * data as the splash does.
 */
class InitializeUserUseCase(
    private val userRepository: UserRepository,
    private val contextRepository: ContextRepository,
    private val firebaseTokenHolder: FirebaseTokenHolder,
    private val fetchInitUseCase: FetchInitUseCase,
) {
    suspend fun initialize(user: User, social: Boolean) {
        // The user and the login flags are stored before the init data is fetched.
        userRepository.saveUser(user)
        contextRepository.isLoggedIn = true
        contextRepository.isLoggedInWithSocial = social
        // A push token kept while no one was logged in goes to the server now.
        CoroutineScope(Dispatchers.IO).launch { firebaseTokenHolder.sendToken() }
        // The token send runs in its own scope and is not awaited; the init fetch starts at once.
        fetchInitUseCase.execute()
    }
}
