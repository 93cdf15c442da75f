package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import ru.evsarix.evsarix.network.evsarix.model.User

/**
 * Signs in with a VK or Facebook token. The calls take the caller's continuation, as the suspend
 * lambdas of the registration screen make them, and return its result or the suspension marker.
 */
class SocialAuthRepository(
    private val userRepository: UserRepository,
    private val initializeUserUseCase: InitializeUserUseCase,
) {
    /**
     * Returns the result at once if the call never suspends. Otherwise it returns
     * COROUTINE_SUSPENDED, and the continuation receives the result later.
     */
    fun loginWithFacebook(token: String, continuation: Continuation<SocialAuthResult>): Any? =
        suspend { signIn(userRepository.authenticateFacebook(token)) }
            .startCoroutineUninterceptedOrReturn(continuation)

    fun loginWithVk(token: String, email: String, continuation: Continuation<SocialAuthResult>): Any? =
        suspend { signIn(userRepository.authenticateVK(token, email)) }
            .startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Only a coded 401 maps to Unauthorized; every other failure becomes Error.
     */
    private suspend fun signIn(result: Result<User, ErrorState>): SocialAuthResult = when (result) {
        is Result.Success -> {
            // The user is set up before Success is returned.
            initializeUserUseCase.initialize(result.value, true)
            SocialAuthResult.Success(result.value.isNew, result.value.balance)
        }
        is Result.Failure ->
            if ((result.error as? ErrorState.CodedError)?.httpCode == 401) SocialAuthResult.Unauthorized else SocialAuthResult.Error
    }
}
