package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that runs a social sign-in request on the registration screen and reports it.
 */
class SocialAuthLaunch(
    private val viewModel: RegistrationViewModel,
    private val request: Function1<Continuation<Any?>, Any?>,
    private val method: AuthMethod,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.makeSocialAuthRequest(request as suspend () -> SocialAuthResult, method)
}
