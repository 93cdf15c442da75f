package app.core

import kotlin.coroutines.Continuation
import ru.evsarix.evsarix.data.model.ui.auth.VkAccessData

/**
 * Suspend block that signs in on the server with the access that VK returned.
 */
class VkAuthContinuation(
    private val viewModel: RegistrationViewModel,
    private val access: VkAccessData,
    continuation: Continuation<Any?>?,
) : Function1<Continuation<Any?>, Any?> {

    /**
     * The cast is unchecked, so the continuation given must really expect a SocialAuthResult. A
     * null email is sent as empty.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Continuation<Any?>): Any? =
        viewModel.repository.loginWithVk(
            access.token,
            access.email.orEmpty(),
            continuation as Continuation<SocialAuthResult>
        )
}
