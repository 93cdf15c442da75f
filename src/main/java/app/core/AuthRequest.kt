package app.core

import ru.evsarix.evsarix.data.model.ui.auth.VkAccessData

/**
 * The credentials a sign-in request is made with.
 */
sealed interface AuthRequest

/**
 * The interface is sealed, so a when over AuthRequest must cover these three types.
 */
data class EmailPasswordAuth(val email: String, val password: String) : AuthRequest

data class VkAuth(val data: VkAccessData) : AuthRequest

data class FacebookAuth(val token: String) : AuthRequest
