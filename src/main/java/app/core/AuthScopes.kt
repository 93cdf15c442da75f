package app.core

import com.vk.api.sdk.auth.VKScope

/**
 * The permissions asked of the social networks on sign-in.
 */
object AuthScopes {
    /**
     * Only the email permission is asked of either network.
     */
    val VK: List<VKScope> = listOf(VKScope.EMAIL)
    val FACEBOOK: List<String> = listOf("email")
}
