package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine that runs a social sign-in request on the registration screen and reports it.
 */
class SocialAuthLaunch(
    private val viewModel: RegistrationViewModel,
    private val request: Function1<Continuation<Any?>, Any?>,
    private val method: AuthMethod,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast is unchecked: request must be a suspend lambda that returns SocialAuthResult, or
     * this fails at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        // The request reports through the screen's LiveData, so it runs on the main thread.
        viewModel.makeSocialAuthRequest(request as suspend () -> SocialAuthResult, method)
    }
}
