package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that registers an e-mail and password on the registration screen.
 */
class RegisterContinuation(
    private val viewModel: RegistrationViewModel,
    private val email: String,
    private val password: String,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Registration runs inside RegistrationViewModel.register, which does its work on the main
     * dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.register(email, password)
}
