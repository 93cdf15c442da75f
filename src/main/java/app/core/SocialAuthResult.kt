package app.core

/**
 * The outcome of a VK or Facebook sign-in; [Success.isNew] is true when the account was just
 * created.
 */
sealed class SocialAuthResult {
    /**
     * bonus carries the user's balance at sign-in.
     */
    data class Success(val isNew: Boolean, val bonus: Int) : SocialAuthResult()
    object Unauthorized : SocialAuthResult()
    object Error : SocialAuthResult()
}
